/*
 * Gives the MVP library a new CommunityMembersView$$State for this presenter. That state records
 * view commands so they can be replayed on a view that attaches later.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_members

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CommunityMembersPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `CommunityMembersView$$State`()
    }
}
