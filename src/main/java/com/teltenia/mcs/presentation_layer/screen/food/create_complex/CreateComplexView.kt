/*
 * Adds five screen-specific methods to those inherited from BaseFragmentView; the class-level
 * annotation makes AddToEndSingleStrategy their default, which the generated view state applies to
 * these methods.
 */
package com.teltenia.mcs.presentation_layer.screen.food.create_complex

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@StateStrategyType(AddToEndSingleStrategy::class)
interface CreateComplexView : BaseFragmentView {
    fun renderByState(state: CreateComplexViewState)
    fun setBtnEnabled(enabled: Boolean)
    fun setPrice(price: Double)
    fun setComplexName(name: String)
    fun setIfComplexIsAssembled(isAssembled: Boolean)
}
