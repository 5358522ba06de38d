/*
 * Declares the calls a search screen accepts on top of those it inherits; each call is recorded by
 * SearchView$$State for replay.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.search

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.workplaces_booking.LabelModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

/**
 * Gives AddToEndSingleStrategy to methods declared here by default; the inherited methods get
 * their own strategies.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SearchView : BaseFragmentView {

    fun onSearchExecute(query: String)
    fun setMatches(number: Int)
    fun setError(error: String)
    fun setData(searchItems: List<LabelModel>)
    fun setPaginationLoadingVisibility(isVisible: Boolean)
    fun hideMatches()
    fun onClearSearch()
}
