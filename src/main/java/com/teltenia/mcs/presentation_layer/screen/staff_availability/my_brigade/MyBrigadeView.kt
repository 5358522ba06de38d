/*
 * Declares the brigade screen's view contract: BaseFragmentView's calls plus showing a list of
 * staff employees.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.my_brigade

import com.teltenia.mcs.data_layer.model.staff_availability_manager.StaffAvailabilityEmployee
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface MyBrigadeView : BaseFragmentView {
    fun setEmployeesList(list: List<StaffAvailabilityEmployee>)
}
