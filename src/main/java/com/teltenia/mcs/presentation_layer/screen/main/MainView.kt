/*
 * Lists the commands the main-screen presenter sends to its activity, each marked with a Moxy
 * state strategy. AddToEndSingle methods act as state: only the latest call of each method is kept
 * and replayed when a view attaches, so a recreated activity gets the current sections, progress
 * and nav-bar badges. OneExecution methods act as events such as navigation or dialogs, delivered
 * once and then dropped. MainView$$State carries out this replay.
 */
package com.teltenia.mcs.presentation_layer.screen.main

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.AccessSettings
import com.teltenia.mcs.data_layer.model.AppSection
import com.teltenia.mcs.data_layer.model.ReleaseNotes
import com.teltenia.mcs.data_layer.model.web_sockets.PushMessageData
import com.teltenia.mcs.presentation_layer.base.BaseActivityView

interface MainView : BaseActivityView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateSectionsAccess(settings: AccessSettings, feedItemIndex: Int, pushItemIndex: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateAppSections(appSections: List<AppSection>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateSelectedMenuItem(itemId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showReleaseNotes(releaseNotes: ReleaseNotes)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNotificationScreen(pushMessageData: PushMessageData?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setNavBarIndicators(indicatedItemsIds: Set<Int>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setNavBarNotificationCount(items: Map<Int, Int>)

    /**
     * Its tag is separate from setNavBarNotificationCount's, so both survive for replay, but of
     * several removals only the last itemId is kept.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun removeNavBarNotificationCount(itemId: Int)

    /**
     * This overrides only the strategy; the activity's implementation comes from BaseActivity.
     * Without it, the review flow would use the base interface's strategy and could relaunch when
     * a view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun launchReviewFlow(onComplete: (() -> Unit)?)
}
