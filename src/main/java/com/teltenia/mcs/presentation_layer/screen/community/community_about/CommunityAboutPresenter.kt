/*
 * Keeps the community passed in by the fragment and, on construction, sends the author and then
 * the full details to the view state, which relays them to the attached view.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_about

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.data_layer.model.feed.CommunityDetail
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class CommunityAboutPresenter(private val community: CommunityDetail) : BaseFragmentPresenter<CommunityAboutView>() {
    init {
        viewState.updateOwner(community.author)
        viewState.updateCommunityView(community)
    }

    fun onEditButtonClicked() {

    }

    fun onModeratorsButtonClicked() {

    }

    fun onOwnerButtonClicked() {

    }
}
