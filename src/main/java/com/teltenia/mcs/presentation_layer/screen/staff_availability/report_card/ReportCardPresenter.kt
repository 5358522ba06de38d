/*
 * Connects the staff availability manager's LiveData to the report card view. Both observers are
 * registered with observeForever in init, so they are not tied to any lifecycle and stay active
 * until onDestroy removes them. Employee lists are forwarded unchanged, and the date is formatted
 * before it reaches the view.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.report_card

import androidx.lifecycle.Observer
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.data_layer.model.staff_availability_manager.StaffAvailabilityEmployee
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.staff_availability.report_card_filter.ReportCardFilterFragment
import java.text.SimpleDateFormat
import java.util.Locale

@InjectViewState
class ReportCardPresenter : BaseFragmentPresenter<ReportCardView>() {

    /**
     * Uses the device's default locale and time zone, so the same millisecond value can show a
     * different day on different devices.
     */
    private val format = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    private val employeesObserver = Observer<List<StaffAvailabilityEmployee>> {
        viewState.setEmployeesList(it)
    }

    /**
     * The Long is passed to DateFormat.format as a Number, which is read as epoch milliseconds.
     */
    private val dateObserver = Observer<Long> {
        viewState.setDate(format.format(it))
    }

    init {
        staffAvailabilityManager.filteredEmployees.observeForever(employeesObserver)
        staffAvailabilityManager.date.observeForever(dateObserver)
    }

    fun onFilterViewClick() {
        router.navigateTo(ReportCardFilterFragment.getScreen())
    }

    /**
     * observeForever registrations are never cleared automatically, so without these removals the
     * manager would keep calling a destroyed presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        staffAvailabilityManager.filteredEmployees.removeObserver(employeesObserver)
        staffAvailabilityManager.date.removeObserver(dateObserver)
    }

}
