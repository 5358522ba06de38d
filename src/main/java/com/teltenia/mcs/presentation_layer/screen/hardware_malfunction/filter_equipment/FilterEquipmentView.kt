/*
 * Declares the view contract for the filter-equipment list screen, adding a list update to the
 * base fragment view.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_equipment

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.state.SearchListViewState

interface FilterEquipmentView: BaseFragmentView {
    /**
     * Attached views receive only the latest list state on replay.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateList(state: SearchListViewState<String>)
}
