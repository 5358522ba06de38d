/*
 * Adds a document list update and a nullable error text to the fragment view methods that every
 * screen shares.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_documents

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.Document
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface IPRDocumentsView : BaseFragmentView {

    /**
     * Only the latest call of each is kept for replay to a view that attaches later.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateDocumentsView(list: List<Document>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setError(error: String?)

}
