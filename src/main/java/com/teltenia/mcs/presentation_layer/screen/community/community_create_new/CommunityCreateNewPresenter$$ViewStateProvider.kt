/*
 * Supplies the view state for the create-community presenter, returning a new
 * CommunityCreateNewView$$State on every getViewState call.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_create_new

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CommunityCreateNewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CommunityCreateNewView$$State`()
    }
}
