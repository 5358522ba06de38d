/*
 * Declares the commands a presenter sends to the community main screen, on top of the feed list
 * commands. Each command carries a replay strategy that decides what a view gets back after it
 * reattaches.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_main

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.feed.CommunityPreview
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListView

/**
 * Every method except showExitDialog keeps only its latest call for replay, so a reattached view
 * sees the most recent community, membership, counts and flags.
 */
interface CommunityMainView: FeedListView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateCommunityView(community: CommunityPreview)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateCommunityControls(isMyCommunity: Boolean, community: CommunityPreview)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setNewMessageButtonVisible(isVisible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun displayIsMembership(isMembership: Boolean, count: Int)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun displayIsMemberShipButtonProgress(isProgress: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun displayIsOpened(isOpened: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun displayIsFavorites(isFavorites: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun displayMembersCount(count: Int, isMembership: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun displayDocumentsCount(count: Int)
    /**
     * Runs once: after the dialog has been delivered, it is not sent again when the view is
     * recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showExitDialog()
}
