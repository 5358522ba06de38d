/*
 * Declares the calls a presenter can make on this screen on top of BaseFragmentView; the
 * interface-level @StateStrategyType gives each method here AddToEndSingleStrategy unless it names
 * its own.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_department

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.environmental_control.DepartmentModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@StateStrategyType(AddToEndSingleStrategy::class)
interface SelectEnvControlDepartmentView : BaseFragmentView {

    fun updateList(list: List<DepartmentModel>)

    fun setError(errorText: String?)

    fun setClearButtonVisibility(isVisible: Boolean)

    fun clearSearchIncButton()
}
