/*
 * Screen contract the presenter drives to show department areas, an error text and the clear
 * button, with the interface-level strategy making the view state keep only the latest call of
 * each method.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_area

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.environmental_control.DepartmentAreaModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@StateStrategyType(AddToEndSingleStrategy::class)
interface SelectEnvControlAreaView : BaseFragmentView {
    fun updateList(list: List<DepartmentAreaModel>)
    fun setError(errorText: String?)
    fun setClearButtonVisibility(isVisible: Boolean)
}
