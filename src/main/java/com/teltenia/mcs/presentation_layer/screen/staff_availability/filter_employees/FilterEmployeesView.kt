/*
 * Adds to the base fragment view one call that shows employees, each paired with a Boolean flag.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.filter_employees

import com.teltenia.mcs.data_layer.model.staff_availability_manager.StaffAvailabilityEmployee
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface FilterEmployeesView : BaseFragmentView {
    fun setList(list: List<Pair<StaffAvailabilityEmployee, Boolean>>)
}
