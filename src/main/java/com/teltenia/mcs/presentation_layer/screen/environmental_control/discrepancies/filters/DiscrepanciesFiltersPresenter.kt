/*
 * Holds the discrepancy filter selection and turns base-class filter add and remove events into
 * view updates. A click handler opens a picker with the current selection, and the picked value
 * becomes a new filter through addFilter; the base class then calls onFilterAdd, which stores the
 * value, updates the button label and, for dates, drops the filter when the start would fall after
 * the end. onFilterRemove clears both the stored value and the label. The three private fields are
 * the only local state and are read again when a picker is reopened.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.filters

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.environmental_control.filters.DiscrepanciesFilter
import com.teltenia.mcs.data_layer.model.environmental_control.status.DiscrepancyStatus
import com.teltenia.mcs.presentation_layer.base.base_filters.BaseFiltersPresenter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@InjectViewState
class DiscrepanciesFiltersPresenter(
        callback: ((filters: List<DiscrepanciesFilter>) -> Unit)? = null,
        filters: List<DiscrepanciesFilter> = emptyList()
) : BaseFiltersPresenter<DiscrepanciesFiltersView, DiscrepanciesFilter>(callback, filters) {

    /**
     * These fields track the values now applied, so pickers reopen on the current choice and the
     * date check can compare both ends.
     */
    private var selectedPeriodStart: Long? = null
    private var selectedPeriodEnd: Long? = null
    private var selectedStatusIndex: Int? = null

    override fun onFilterAdd(filter: DiscrepanciesFilter) {
        when (filter) {
            is DiscrepanciesFilter.PeriodStart -> {
                // The time is stored before the check because isDateIntervalValid reads both
                // period fields.
                selectedPeriodStart = filter.time
                if (isDateIntervalValid())
                    viewState.setStartPeriod(filter.uiValue)
                else
                    removeFilter(filter)
            }
            is DiscrepanciesFilter.PeriodEnd -> {
                selectedPeriodEnd = filter.time
                if (isDateIntervalValid())
                    viewState.setEndPeriod(filter.uiValue)
                else
                    removeFilter(filter)
            }
            is DiscrepanciesFilter.Status -> {
                viewState.setStatus(filter.uiValue)
                // The ordinal serves as the list index because onStatusButtonClick builds its list
                // from DiscrepancyStatus.values() in the same order.
                selectedStatusIndex = filter.status.ordinal
            }
        }
    }

    override fun onFilterRemove(filter: DiscrepanciesFilter) {
        when (filter) {
            is DiscrepanciesFilter.PeriodStart -> {
                viewState.setStartPeriod()
                selectedPeriodStart = null
            }
            is DiscrepanciesFilter.PeriodEnd -> {
                viewState.setEndPeriod()
                selectedPeriodEnd = null
            }
            is DiscrepanciesFilter.Status -> {
                viewState.setStatus()
                selectedStatusIndex = null
            }
        }
    }

    /**
     * Compares calendar year first and then day of year, both formatted in the default locale and
     * time zone, so the time of day is ignored; if either end is unset the interval counts as
     * valid.
     */
    private fun isDateIntervalValid(): Boolean {
        val apiDayOfYear = SimpleDateFormat("D", Locale.getDefault())
        val apiYear = SimpleDateFormat("yyyy", Locale.getDefault())
        if (selectedPeriodStart != null && selectedPeriodEnd != null) {
            val startDateDayOfYear = apiDayOfYear.format(Date(selectedPeriodStart!!))
            val startDateYear = apiYear.format(Date(selectedPeriodStart!!))
            val endDateDayOfYear =
                apiDayOfYear.format(Date(selectedPeriodEnd!!))
            val endDateYear = apiYear.format(Date(selectedPeriodEnd!!))
            // Example: start on day 40 and end on day 35 of the same year gives 40 <= 35, which is
            // false, while a start in an earlier year is valid whatever the days are.
            return when {
                startDateYear > endDateYear -> {
                    false
                }
                startDateYear.toInt() == endDateYear.toInt() -> {
                    startDateDayOfYear.toInt() <= endDateDayOfYear.toInt()
                }
                else -> {
                    true
                }
            }
        } else
            return true
    }

    fun onPeriodStartButtonClick() {
        viewState.showPeriodPicker(selectedPeriodStart) {
            addFilter(DiscrepanciesFilter.PeriodStart(it))
        }
    }

    fun onPeriodEndButtonClick() {
        viewState.showPeriodPicker(selectedPeriodEnd) {
            addFilter(DiscrepanciesFilter.PeriodEnd(it))
        }
    }

    fun onStatusButtonClick() {
        viewState.showListPicker(
            selectedStatusIndex,
            R.string.status,
            DiscrepancyStatus.values().map { getString(it.nameRes) }
        ) {
            // The chosen index maps back to a status through the same values() order used to build
            // the list.
            addFilter(DiscrepanciesFilter.Status(DiscrepancyStatus.values()[it]))
        }
    }
}
