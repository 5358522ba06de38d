/*
 * Supplies the view state for CommunityCreatedPresenter, returning a new
 * CommunityCreatedView$$State on every getViewState call.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_created

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CommunityCreatedPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CommunityCreatedView$$State`()
    }
}
