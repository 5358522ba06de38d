/*
 * Drives the malfunction filter screen by copying the manager's pending filter,
 * malfunctionFilterNew, into the view preview, and by turning user actions into manager calls and
 * router navigation. The observer is registered in init and removed in onDestroy, so the preview
 * follows every change while the presenter lives. Applying or resetting commits through the
 * manager and then leaves the screen, while back navigation leaves and drops the pending filters.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_main

import androidx.lifecycle.Observer
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.domain_layer.manager.hardware_malfunction_manager.MalfunctionFilter
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_equipment.FilterEquipmentFragment
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_request_author.FilterRequestAuthorFragment
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_response_area.FilterResponseAreaFragment
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_status.FilterStatusFragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@InjectViewState
class MalfunctionFilterMainPresenter : BaseFragmentPresenter<MalfunctionFilterMainView>() {

    /**
     * This must stay declared above the init block. Kotlin runs property initializers and init
     * blocks in source order, so moving it below would register an observer that is not yet
     * initialized.
     */
    private val observer = Observer<MalfunctionFilter> {
        viewState.setFiltersPreview(it)
    }

    init {
        // observeForever ignores any lifecycle, so this registration lasts until onDestroy removes
        // it. LiveData also requires this call to be made on the main thread.
        hardwareMalfunctionManager.malfunctionFilterNew.observeForever(observer)
    }

    fun openFilterEquipment() = router.navigateTo(FilterEquipmentFragment.getScreen())

    fun openFilterRequestAuthor() = router.navigateTo(FilterRequestAuthorFragment.getScreen())

    fun openFilterResponseArea() = router.navigateTo(FilterResponseAreaFragment.screen)

    fun openFilterStatus() = router.navigateTo(FilterStatusFragment.getScreen())

    fun applyFilters() {
        hardwareMalfunctionManager.applyFilters()
        router.exit()
    }

    fun resetFilters() {
        hardwareMalfunctionManager.resetFilters()
        router.exit()
    }

    fun onBackPressed(): Boolean {
        router.exit()
        hardwareMalfunctionManager.clearNewFilters()
        return true
    }

    fun setDateFilters(selectedRangeStart: LocalDate?, selectedRangeEnd: LocalDate?) {
        // ISO_DATE writes a LocalDate as year-month-day with no offset. A null bound stays null,
        // so either end of the range can be left open.
        val startDate = selectedRangeStart?.format(DateTimeFormatter.ISO_DATE)
        val endDate = selectedRangeEnd?.format(DateTimeFormatter.ISO_DATE)

        hardwareMalfunctionManager.setDateFilters(startDate, endDate)
    }

    fun setSelfOnly(selfOnly: Boolean) = hardwareMalfunctionManager.setSelfOnly(selfOnly)

    override fun onDestroy() {
        super.onDestroy()
        hardwareMalfunctionManager.malfunctionFilterNew.removeObserver(observer)
    }
}
