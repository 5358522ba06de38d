/*
 * Adds the search screen's message and result-count calls to the shared doc list view contract,
 * each marked AddToEndSingleStrategy so that only the latest call of each kind is kept and
 * reapplied to a reattached view.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.search

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.screen.doc.list.base.DocListBaseView

interface DocSearchView : DocListBaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDefaultScreenMessage()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSearchNoResultsMessage()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setFoundCount(count: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideMessage()
}
