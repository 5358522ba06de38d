/*
 * Keeps the state of the acts filter screen. Each chosen filter is mirrored in a nullable field
 * and shown as a label on the view. Each button opens a picker or a selection screen, and the
 * picked result goes to addFilter. The overrides of onFilterAdd and onFilterRemove keep these
 * fields and labels in step with the filters. The fields also feed back into the pickers as the
 * preselected value, and department and area share one label built from both.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.filters

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.environmental_control.CuratorModel
import com.teltenia.mcs.data_layer.model.environmental_control.DepartmentAreaModel
import com.teltenia.mcs.data_layer.model.environmental_control.DepartmentModel
import com.teltenia.mcs.data_layer.model.environmental_control.ViolationTypeModel
import com.teltenia.mcs.data_layer.model.environmental_control.filters.ActsFilter
import com.teltenia.mcs.data_layer.model.environmental_control.filters.DiscrepancyFulfillment
import com.teltenia.mcs.data_layer.model.environmental_control.status.ActStatus
import com.teltenia.mcs.presentation_layer.base.base_filters.BaseFiltersPresenter
import com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_area.SelectEnvControlAreaFragment
import com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_curator.CuratorSearchFragment
import com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_department.SelectEnvControlDepartmentFragment
import com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_violation_type.SelectEnvControlViolationTypeFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Both constructor arguments, a callback taking a filter list and the initial filters, are passed
 * unchanged to BaseFiltersPresenter.
 */
@InjectViewState
class ActsFiltersPresenter(
    callback: ((List<ActsFilter>) -> Unit)? = null,
    filters: List<ActsFilter> = listOf()
) : BaseFiltersPresenter<ActsFiltersView, ActsFilter>(
    callback,
    filters
) {

    /**
     * Period bounds in epoch milliseconds, null when unset; isDateIntervalValid reads them, and
     * each is handed to the date picker as its starting value.
     */
    private var selectedPeriodStart: Long? = null
    private var selectedPeriodEnd: Long? = null
    /**
     * Kept as ordinals so the list pickers can preselect the same row; this works because the
     * picker titles are built from values() in declaration order, as is the fulfillment index
     * below.
     */
    private var selectedStatusIndex: Int? = null
    private var selectedInspector: CuratorModel? = null
    /**
     * Department and area are stored separately but always shown together through
     * getDepartmentStructurePath.
     */
    private var selectedDepartment: DepartmentModel? = null
    private var selectedArea: DepartmentAreaModel? = null
    private var selectedViolationType: ViolationTypeModel? = null
    private var selectedFulfillmentIndex: Int? = null

    override fun onFilterAdd(filter: ActsFilter) {
        when (filter) {
            is ActsFilter.PeriodStart -> {
                // The time is stored before the check because isDateIntervalValid reads the
                // fields, not the filter; a start that fails the check is taken back out through
                // removeFilter instead of being shown.
                selectedPeriodStart = filter.time
                if (isDateIntervalValid()) {
                    viewState.setStartPeriod(filter.uiValue)
                } else {
                    removeFilter(filter)
                }
            }
            is ActsFilter.PeriodEnd -> {
                selectedPeriodEnd = filter.time
                if (isDateIntervalValid()) {
                    viewState.setEndPeriod(filter.uiValue)
                } else {
                    removeFilter(filter)
                }
            }
            is ActsFilter.Status -> {
                selectedStatusIndex = filter.status.ordinal
                viewState.setStatus(filter.uiValue)
            }
            is ActsFilter.Inspector -> {
                selectedInspector = filter.curator
                viewState.setInspector(filter.uiValue)
            }
            is ActsFilter.Department -> {
                selectedDepartment = filter.department
                // Shows the combined path, so an area chosen earlier stays in the label.
                viewState.setDepartment(getDepartmentStructurePath())
            }
            is ActsFilter.Area -> {
                selectedArea = filter.area
                viewState.setDepartment(getDepartmentStructurePath())
            }
            is ActsFilter.IsDone -> {
                selectedFulfillmentIndex = filter.fulfillment.ordinal
                viewState.setInconsistencyFulfillment(filter.uiValue)
            }
            is ActsFilter.ViolationType -> {
                selectedViolationType = filter.violationType
                viewState.setViolationType(filter.uiValue)
            }
        }
    }

    override fun onFilterRemove(filter: ActsFilter) {
        when (filter) {
            is ActsFilter.PeriodStart -> {
                selectedPeriodStart = null
                viewState.setStartPeriod()
            }
            is ActsFilter.PeriodEnd -> {
                selectedPeriodEnd = null
                viewState.setEndPeriod()
            }
            is ActsFilter.Status -> {
                selectedStatusIndex = null
                viewState.setStatus()
            }
            is ActsFilter.Inspector -> {
                selectedInspector = null
                viewState.setInspector()
            }
            is ActsFilter.Department -> {
                selectedDepartment = null
                // Removing only one of department or area refreshes the shared label with whatever
                // is left instead of clearing it.
                viewState.setDepartment(getDepartmentStructurePath())
            }
            is ActsFilter.Area -> {
                selectedArea = null
                viewState.setDepartment(getDepartmentStructurePath())
            }
            is ActsFilter.ViolationType -> {
                selectedViolationType = null
                viewState.setViolationType()
            }
            is ActsFilter.IsDone -> {
                selectedFulfillmentIndex = null
                viewState.setInconsistencyFulfillment()
            }
        }
    }

    fun onPeriodStartButtonClick() {
        viewState.showPeriodPicker(selectedPeriodStart) {
            addFilter(ActsFilter.PeriodStart(it))
        }
    }

    fun onPeriodEndButtonClick() {
        viewState.showPeriodPicker(selectedPeriodEnd) {
            addFilter(ActsFilter.PeriodEnd(it))
        }
    }

    fun onViolationTypeButtonClick() {
        selectViolationType()
    }

    fun onStatusButtonClick() {
        // The picked index maps straight back to a constant through ActStatus.values()[it], since
        // titles follow the same order.
        val titles = ActStatus.values().map { getString(it.nameRes) }
        viewState.showListPicker(selectedStatusIndex, R.string.status, titles) {
            addFilter(ActsFilter.Status(ActStatus.values()[it]))
        }
    }

    fun onInspectorButtonClick() {
        // The search screen's callback turns the chosen curator into an inspector filter.
        router.navigateTo(CuratorSearchFragment.showSearch {
            addFilter(ActsFilter.Inspector(it))
        })
    }

    fun onDepartmentButtonClick() {
        // Two-step selection, first a department, then an area within it; both filters are added
        // only in the area callback, so leaving the area screen without a choice adds nothing.
        router.navigateTo(SelectEnvControlDepartmentFragment.getScreen { department ->
            router.navigateTo(SelectEnvControlAreaFragment.getScreen(department.id, true) { area ->
                addFilter(ActsFilter.Department(department))
                // An area id of -1 adds no area filter and removes any area picked earlier, while
                // the department is still added; a null id passes this test and is added as an
                // area.
                if (area.id == null || area.id != -1L)
                    addFilter(ActsFilter.Area(area))
                else {
                    selectedArea?.also {
                        removeFilter(ActsFilter.Area(it))
                    }
                }
                // Returns to the filters screen, closing both selection screens in one step.
                router.backTo(ActsFiltersFragment.getScreen())
            })
        })
    }

    fun onInconsistencyFulfillmentButtonClick() {
        val titles = DiscrepancyFulfillment.values().map { getString(it.text) }
        viewState.showListPicker(
            selectedFulfillmentIndex,
            R.string.environmental_control_inconsistency_fulfillment,
            titles
        ) {
            addFilter(ActsFilter.IsDone(DiscrepancyFulfillment.values()[it]))
        }
    }

    /**
     * Joins the titles that are set: department A with area B gives "A / B", and a department
     * alone gives "A".
     */
    private fun getDepartmentStructurePath() =
        listOfNotNull(selectedDepartment?.title, selectedArea?.title).joinToString(" / ")

    /**
     * Walks the violation type tree one screen per level: a node with hasChildren true opens a new
     * screen for its id, while any other node, including one where hasChildren is null, becomes
     * the filter. A null parentId starts at the top level.
     */
    private fun selectViolationType(parentId: Long? = null) {
        router.navigateTo(
            SelectEnvControlViolationTypeFragment.getScreen(
                R.string.environmental_control_violation_type,
                parentId
            ) {
                if (it.hasChildren == true) {
                    selectViolationType(it.id)
                } else {
                    addFilter(ActsFilter.ViolationType(it))
                    // Returns past every nested level pushed while descending.
                    router.backTo(ActsFiltersFragment.getScreen())
                }
            })
    }

    // The start must not be later than the end: compared by year, then by day of year.
    private fun isDateIntervalValid(): Boolean {
        // Both formats use the default locale, and Date uses the default time zone, so bounds are
        // compared by local calendar day and time of day is ignored: a start later on the same day
        // as the end still passes.
        val sdfDayOfYear = SimpleDateFormat("D", Locale.getDefault())
        val sdfYear = SimpleDateFormat("yyyy", Locale.getDefault())
        val start = selectedPeriodStart
        val end = selectedPeriodEnd
        var areDatesValid = true
        // With either bound unset there is nothing to compare, so the interval counts as valid.
        if (start != null && end != null) {
            val startYear = sdfYear.format(Date(start))
            val endYear = sdfYear.format(Date(end))
            // Years are compared as strings, which orders correctly while both have four digits;
            // start day 300 of one year against end day 10 of the next year passes, because the
            // year decides.
            if (startYear > endYear) {
                areDatesValid = false
            } else if (startYear.toInt() == endYear.toInt()) {
                val startDays = sdfDayOfYear.format(Date(start)).toInt()
                val endDays = sdfDayOfYear.format(Date(end)).toInt()
                // Within one year, start day 40 against end day 35 fails, and day 35 against day
                // 35 passes.
                if (startDays > endDays) {
                    areDatesValid = false
                }
            }
        }

        return areDatesValid
    }
}
