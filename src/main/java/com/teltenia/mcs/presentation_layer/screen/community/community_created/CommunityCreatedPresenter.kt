/*
 * Handles navigation from the community-created screen.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_created

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.community.community_management.CommunityManagementFragment
import com.teltenia.mcs.presentation_layer.screen.feed.feed_main.FeedMainFragment

@InjectViewState
class CommunityCreatedPresenter : BaseFragmentPresenter<CommunityCreatedView>() {
    fun onCommunityManagementButtonClicked() {
        // Replaces the whole back stack with the feed as root and community management on top, so
        // Back from management returns to the feed, not to the creation flow.
        router.newRootChain(
            FeedMainFragment.screen,
            CommunityManagementFragment.getScreen()
        )
    }

    fun onGoToCommunityButtonClicked() {

    }
}
