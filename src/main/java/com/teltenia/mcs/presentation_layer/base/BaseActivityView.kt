/*
 * Activity view contract that adds a review-flow launch; by default it does nothing, and its
 * command runs once and is never replayed.
 */
package com.teltenia.mcs.presentation_layer.base

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface BaseActivityView : BaseView {
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun launchReviewFlow(onComplete: (() -> Unit)? = null) {}
}
