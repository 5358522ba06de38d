/*
 * Builds the twelve month images for one year, starting at construction. loadData groups the
 * vacation days by their time, then for each month resets a shared calendar to that month's first
 * instant and checks whether any plan date falls in the same month. It binds a reusable month grid
 * view, lays it out at its natural size and captures it as a bitmap. The progress indicator is
 * shown before this work and hidden on success or failure.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_calendar_year

import android.view.LayoutInflater
import android.view.View
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.vacation.CalendarMonthItem
import com.teltenia.mcs.data_layer.model.vacation.EmployeeVacationDay
import com.teltenia.mcs.extension.createBitmap
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.view_holder.CalendarMonthGridViewHolder
import java.util.Calendar
import java.util.GregorianCalendar

@InjectViewState
class VacationCalendarYearPresenter(
        private val year: Int,
        private val vacationDays: List<EmployeeVacationDay>,
        private var planDates: List<Long>
) : BaseFragmentPresenter<VacationCalendarYearView>() {

    companion object {
        private const val MONTHS_COUNT = 12
    }

    /**
     * Reused for every month; initStartDate must reset it before each month is set, otherwise the
     * added offsets would pile up (0, 1, 3, 6 ...).
     */
    private val startDate = Calendar.getInstance()
    private val endDate = Calendar.getInstance().apply {
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, getActualMaximum(Calendar.MONTH))
        set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
        set(Calendar.HOUR_OF_DAY, getActualMaximum(Calendar.HOUR_OF_DAY))
        set(Calendar.MINUTE, getActualMaximum(Calendar.MINUTE))
        set(Calendar.SECOND, getActualMaximum(Calendar.SECOND))
        set(Calendar.MILLISECOND, getActualMaximum(Calendar.MILLISECOND))
    }

    private val planDatesCalendar = GregorianCalendar.getInstance()

    /**
     * Inflated once with no parent and handed to every month's holder, so each bitmap is taken
     * before the next month is bound.
     */
    private val itemView = LayoutInflater.from(App.instance).inflate(R.layout.item_calendar_month_grid, null, false)

    init {
        loadData()
    }

    private fun initStartDate() {
        startDate.apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, getActualMinimum(Calendar.MONTH))
            set(Calendar.DAY_OF_MONTH, getActualMinimum(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, getActualMinimum(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, getActualMinimum(Calendar.MINUTE))
            set(Calendar.SECOND, getActualMinimum(Calendar.SECOND))
            set(Calendar.MILLISECOND, getActualMinimum(Calendar.MILLISECOND))
        }
    }

    private fun loadData() {
        viewState.setProgressVisibility(true)
        val disposable = threadWrapper {
            val days: MutableMap<Long, MutableList<EmployeeVacationDay>> = mutableMapOf()
            vacationDays.forEach {
                // Days sharing a time share one list, and a day with no time is filed under 0.
                days.getOrPut(it.time ?: 0, { mutableListOf() }).add(it)
            }
            val list: MutableList<CalendarMonthItem> = ArrayList(10)
            for (i in 0 until MONTHS_COUNT) {
                initStartDate()
                // For example, i = 3 moves January 1, 00:00:00.000 to April 1 at the same time of
                // day, and that instant becomes the item's time.
                startDate.apply { set(Calendar.MONTH, get(Calendar.MONTH) + i) }
                val time = startDate.timeInMillis
                // True when at least one plan date lies in this month of this year; the day within
                // the month does not matter.
                val isPlanned = planDates.find {
                    planDatesCalendar.timeInMillis = it
                    startDate.get(Calendar.YEAR) == planDatesCalendar.get(Calendar.YEAR)
                            && startDate.get(Calendar.MONTH) == planDatesCalendar.get(Calendar.MONTH)
                } != null
                // Render the month grid off-screen and capture it as a bitmap
                val viewHolder = CalendarMonthGridViewHolder.createWithItemView(itemView)
                viewHolder.bind(startDate, days)
                viewHolder.itemView.let { view ->
                    val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    view.measure(widthSpec, heightSpec)
                    view.layout(0, 0, itemView.measuredWidth, itemView.measuredHeight)
                }
                val bmp = viewHolder.itemView.createBitmap()
                list.add(CalendarMonthItem(time, bmp, isPlanned))
            }
            list
        }.subscribe({
            viewState.setProgressVisibility(false)
            viewState.updateView(it)
        }, {
            viewState.setProgressVisibility(false)
            // Falls back to a generic message when the error has no localized text.
            viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
        })
        addDisposable(disposable)
    }
}
