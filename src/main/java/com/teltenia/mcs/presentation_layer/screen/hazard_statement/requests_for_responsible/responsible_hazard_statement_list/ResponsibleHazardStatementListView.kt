/*
 * Declares the calls a presenter makes on the hazard statement list screen; by the annotation, the
 * last call of each method declared here is kept and replayed to a view that attaches later.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_list

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardStatusXmlId
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@StateStrategyType(AddToEndSingleStrategy::class)
interface ResponsibleHazardStatementListView : BaseFragmentView {
    fun updateList(list: List<HazardStatement>)

    fun setError(error: String)

    /**
     * isSuccessful defaults to true, so callers pass false only for a failed count.
     */
    fun setCountItems(countItems: Int?, status: HazardStatusXmlId?, isSuccessful: Boolean = true)
}
