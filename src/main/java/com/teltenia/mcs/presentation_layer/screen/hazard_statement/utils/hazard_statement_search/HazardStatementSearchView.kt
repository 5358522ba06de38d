/*
 * Declares the search screen's own view calls on top of BaseFragmentView; the interface-level
 * annotation makes AddToEndSingleStrategy the queueing rule for these three methods.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.hazard_statement_search

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@StateStrategyType(AddToEndSingleStrategy::class)
interface HazardStatementSearchView : BaseFragmentView {
    fun renderByState(state: HazardStatementSearchViewState)
    fun setMatches(number: Int)
    fun setStatementNumber(number: String)
}
