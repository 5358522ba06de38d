/*
 * Gives Moxy a new CommunityAboutView$$State each time as the view state for
 * CommunityAboutPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_about

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CommunityAboutPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `CommunityAboutView$$State`()
}
