/*
 * Adds two screen-specific operations to the base fragment view: showing hazard locations and
 * setting error text, both kept as latest state for replay.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.select_hazard_location

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardLocation
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface SelectHazardLocationView: BaseFragmentView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateList(list: List<HazardLocation>)

    /**
     * A null errorText is accepted by the contract.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setError(errorText: String?)
}
