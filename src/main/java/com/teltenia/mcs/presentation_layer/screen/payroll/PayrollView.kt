/*
 * Payroll screen view contract, adding a date that may be null and a document list to the base
 * fragment view's calls.
 */
package com.teltenia.mcs.presentation_layer.screen.payroll

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.Document
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface PayrollView : BaseFragmentView {
    /**
     * For both methods, only the latest call is kept and replayed to a view that attaches later.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateDateView(date: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateDocumentsView(documents: List<Document>)
}
