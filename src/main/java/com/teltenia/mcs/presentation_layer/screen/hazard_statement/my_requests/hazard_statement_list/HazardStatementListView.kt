/*
 * Declares the hazard statement list screen's own view calls on top of BaseFragmentView, namely
 * showing the list and an error text, both marked AddToEndSingleStrategy so that only the latest
 * call is replayed.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_list

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface HazardStatementListView: BaseFragmentView {
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateList(list: List<HazardStatement>)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setError(error: String)
}
