/*
 * Adds two check-update calls to the shared fragment view contract; both are one-shot, so the view
 * state runs each once and then drops it.
 */
package com.teltenia.mcs.presentation_layer.screen.check_update

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface CheckUpdatesView:BaseFragmentView  {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setExitOrSkipButton(isRequiredUpdate:Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setUpdateText(text:String)
}
