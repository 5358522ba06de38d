/*
 * Declares the warning-type screen's list and error calls on top of the base fragment view calls.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_warning_type

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.environmental_control.WarningTypeModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

/**
 * By default, these calls restore only their latest value after the view is re-created.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface EnvControlSelectWarningTypeView : BaseFragmentView {
    fun updateList(list: List<WarningTypeModel>)
    fun setError(errorText: String?)
}
