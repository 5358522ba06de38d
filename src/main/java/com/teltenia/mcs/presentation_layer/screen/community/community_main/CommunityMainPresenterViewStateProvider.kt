/*
 * Gives Moxy a new CommunityMainView$$State whenever it asks for this presenter's view state.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CommunityMainPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CommunityMainView$$State`()
}
