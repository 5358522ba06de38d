/*
 * Declares the hazard-classifier screen's view contract, adding list and error updates to
 * BaseFragmentView; both use AddToEndSingleStrategy, which matches the commands recorded for them.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.select_hazard_classifier

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardKind
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface SelectHazardClassifierView: BaseFragmentView {
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateList(list:List<HazardKind>)
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setError(error:String)
}
