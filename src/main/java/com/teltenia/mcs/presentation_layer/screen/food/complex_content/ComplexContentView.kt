/*
 * Declares what the complex contents screen can be told: show its list of item models, its price
 * and its name. Every call is kept as add-to-end-single, so a view that attaches again gets the
 * latest values.
 */
package com.teltenia.mcs.presentation_layer.screen.food.complex_content

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.view_holder.ComplexContentViewHolder

@StateStrategyType(AddToEndSingleStrategy::class)
interface ComplexContentView : BaseFragmentView {
  fun showContent(content: List<ComplexContentViewHolder.Model>)
  fun setComplexPrice(price: Double)
  fun setComplexName(name: String)
}
