/*
 * Calls the splash presenter makes on its screen; each strategy annotation decides whether a call
 * is kept for views that attach later.
 */
package com.teltenia.mcs.presentation_layer.screen.splash

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.ReleaseNotes
import com.teltenia.mcs.presentation_layer.base.BaseActivityView

interface SplashView : BaseActivityView {

    /**
     * The latest value replaces earlier ones and is replayed to a view on attach.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAuthorizationButtonVisible(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisibility(isVisible: Boolean)

    /**
     * Delivered once and not replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(message: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showReleaseNotes(releaseNotes: ReleaseNotes)
}
