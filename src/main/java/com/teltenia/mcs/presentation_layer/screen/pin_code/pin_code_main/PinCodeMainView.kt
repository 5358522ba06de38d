/*
 * Extends the base activity view with finishWithResult, whose one-execution strategy keeps a
 * finish from replaying on a reattached view.
 */
package com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_main

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseActivityView

interface PinCodeMainView : BaseActivityView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun finishWithResult()
}
