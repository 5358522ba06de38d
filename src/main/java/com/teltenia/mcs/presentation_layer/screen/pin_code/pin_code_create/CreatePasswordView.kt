/*
 * Adds six calls on top of BaseFragmentView, each under AddToEndSingleStrategy, so the view state
 * keeps the latest of each and replays it to a re-attached view.
 */
package com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_create

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface CreatePasswordView : BaseFragmentView {
    /**
     * The strategy here must match the one hard-coded in the matching command class of
     * CreatePasswordView$$State.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showKeyboard()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearInputText()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setInputEnabled(isEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updatePasswordView(code: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTitleResource(res: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTextResource(res: Int)
}
