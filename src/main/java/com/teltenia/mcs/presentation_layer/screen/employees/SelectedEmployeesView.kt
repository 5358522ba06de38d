/*
 * Extends BaseFragmentView with one call that delivers an employee list; its
 * AddToEndSingleStrategy annotation makes the view state keep and replay only the latest list.
 */
package com.teltenia.mcs.presentation_layer.screen.employees

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface SelectedEmployeesView : BaseFragmentView {

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateSelectedEmployeesView(list: List<Employee>)
}
