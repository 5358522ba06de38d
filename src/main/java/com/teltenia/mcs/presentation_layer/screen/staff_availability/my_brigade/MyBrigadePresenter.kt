/*
 * Keeps the view's employee list in step with staffAvailabilityManager.localEmployees and opens an
 * employee's details on click. The observer attaches in init without a lifecycle owner, so it
 * keeps pushing every emitted list to viewState until onDestroy detaches it.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.my_brigade

import androidx.lifecycle.Observer
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.data_layer.model.staff_availability_manager.StaffAvailabilityEmployee
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.employees.about_employee.AboutEmployeeFragment

@InjectViewState
class MyBrigadePresenter : BaseFragmentPresenter<MyBrigadeView>() {

    private val observer = Observer<List<StaffAvailabilityEmployee>> { list ->
        viewState.setEmployeesList(list)
    }

    init {
        // observeForever is not bound to any lifecycle, so this observer must be removed by hand
        // in onDestroy.
        staffAvailabilityManager.localEmployees.observeForever(observer)
    }

    fun onEmployeeClick(employee: StaffAvailabilityEmployee) {
        // Pushes the details screen onto the stack, so going back returns to this list.
        router.navigateTo(
            AboutEmployeeFragment.getScreen(employee)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        staffAvailabilityManager.localEmployees.removeObserver(observer)
    }
}
