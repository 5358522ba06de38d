/*
 * Declares the commands a presenter can send to the malfunction search screen; both are held with
 * AddToEndSingleStrategy, so only the latest list state and visibility are replayed to a recreated
 * view.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.malfunction_search

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.hardware_malfunction.MalfunctionRequest
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.state.SearchListViewState

interface MalfunctionSearchView : BaseFragmentView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateList(state: SearchListViewState<MalfunctionRequest>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSearchTypeScrollViewVisibility(isVisible: Boolean)
}
