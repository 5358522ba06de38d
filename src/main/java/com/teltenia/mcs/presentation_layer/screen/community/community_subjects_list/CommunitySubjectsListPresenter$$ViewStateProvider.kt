/*
 * Gives the presenter a new CommunitySubjectsListView$$State as its view state, which sits between
 * the presenter and the attached view.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_subjects_list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CommunitySubjectsListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CommunitySubjectsListView$$State`()
    }
}
