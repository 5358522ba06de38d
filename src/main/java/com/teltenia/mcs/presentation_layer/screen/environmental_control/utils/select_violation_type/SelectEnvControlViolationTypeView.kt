/*
 * Declares the two screen-specific view calls, updateList with ViolationTypeModel items and
 * setError, on top of BaseFragmentView; the class-level AddToEndSingleStrategy keeps only the
 * latest call of each for replay.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_violation_type

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.environmental_control.ViolationTypeModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@StateStrategyType(AddToEndSingleStrategy::class)
interface SelectEnvControlViolationTypeView : BaseFragmentView {

    fun updateList(list: List<ViolationTypeModel>)

    fun setError(errorText: String)
}
