/*
 * Loads the user's plan dates and vacation calendar data in a wrapped task and builds one page per
 * year, ten years either side of the current one. Only after a successful load does it tell the
 * view to show the pages, with the current year selected. Loading starts in init and runs once for
 * each presenter instance. The pages list is replaced inside the task and read later by
 * onPageChanged. Legend visibility is stored here as a flag that the view only displays.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_calendar

import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.model.VPAdapterItem
import com.teltenia.mcs.data_layer.model.vacation.EmployeeVacationDay
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_calendar_year.VacationCalendarYearFragment
import java.util.Calendar

@InjectViewState
class VacationCalendarPresenter : BaseFragmentPresenter<VacationCalendarView>() {

    companion object {
        // Years shown before and after the current one; also the page index of the current year
        private const val INITIAL_OFFSET = 10
    }

    private var currentPage = 0
    private var isLegendVisible = false
    private var user: User? = null
    private var vacationDays: List<EmployeeVacationDay> = emptyList()
    private var planDates: List<Long> = emptyList()

    /**
     * The year range is fixed when the presenter is built: for current year Y it spans Y-10 to
     * Y+10, 21 pages, with Y at index 10.
     */
    private val calendar = Calendar.getInstance()
    private val yearFrom = calendar.get(Calendar.YEAR) - INITIAL_OFFSET
    private val yearTo = calendar.get(Calendar.YEAR) + INITIAL_OFFSET

    private var pages = mutableListOf<VPAdapterItem>()

    init {
        loadData()
    }

    private fun loadData() {
        viewState.setProgressVisibility(true)

        val disposable = threadWrapper {
            user = userManager.me.value
            // Dates from every plan entry are merged into one list; a null user or null plan data
            // gives an empty list.
            planDates = user?.planData?.flatMap { it.dates } ?: emptyList()

            val vacationYears = vacationManager.loadVacationCalendarData()
            // A null value becomes an empty list, so pages are still built, but the subscriber
            // then shows an error and does not show them.
            vacationDays = vacationYears.value ?: emptyList()

            // Every year page gets the same vacation days and plan dates and is titled with its
            // year as text.
            pages = (yearFrom..yearTo).map {
                VPAdapterItem(
                        VacationCalendarYearFragment.getScreen(it, vacationDays, planDates).createFragment(FragmentFactory()),
                        it.toString()
                )
            }.toMutableList()

            vacationYears
        }.subscribe({
            // Pages are shown only when the load succeeded and also returned a value; otherwise
            // its error message, or a generic one, is shown.
            if (it.isSuccessful && it.value != null) {
                viewState.initView(pages, INITIAL_OFFSET)
            } else {
                viewState.showMessage(it.error?.displayMessage ?: getString(R.string.err_unknown))
            }

            viewState.setProgressVisibility(false)
        }, {
            viewState.setProgressVisibility(false)
            viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
        })
        addDisposable(disposable)
    }

    fun onPageChanged(page: Int) {
        currentPage = page
        // The pager index maps straight into pages, so page 10 is titled with the current year.
        viewState.setTitle(pages[currentPage].title.toString())
    }

    fun onLegendButtonClicked() {
        isLegendVisible = !isLegendVisible
        viewState.setLegendVisibility(isLegendVisible)
    }
}
