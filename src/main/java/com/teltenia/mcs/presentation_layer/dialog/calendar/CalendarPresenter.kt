/*
 * Drives a date picker dialog where the user picks one date or a start/end range in a scrolling
 * list of months. On first attach it builds every month from January of the start year to December
 * of the end year through threadWrapper, hands them to the view and scrolls to the start date.
 * loadDataRange later loads further whole years. Taps go through setDateAndNotify, which updates
 * the shared startDate/endDate pair and redraws the affected months. The reset and choose buttons
 * pass that pair to callback and leave through the router.
 */
package com.teltenia.mcs.presentation_layer.dialog.calendar

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.differenceMonth
import com.teltenia.mcs.extension.isMonthEqual
import com.teltenia.mcs.extension.isWeekend
import com.teltenia.mcs.extension.monthInDate
import com.teltenia.mcs.extension.returnNextMonth
import com.teltenia.mcs.extension.returnPreviosMonth
import com.teltenia.mcs.extension.setDayInNextMonth
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.model.CalendarDay
import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.model.CalendarMonth
import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.model.DayOwner
import java.util.Calendar
import java.util.GregorianCalendar

@InjectViewState
class CalendarPresenter(
    var startDate: Calendar?,
    var endDate: Calendar?,
    var oneDate: Boolean,
    var title: String?,
    private val callback: ((startDate: Calendar?, endDate: Calendar?) -> Unit)?
) : BasePresenter<CalendarView>() {

    /**
     * MAX_ROW_COUNT caps the week rows in one CalendarMonth; a month with more week rows would be
     * split into several entries.
     */
    private companion object {
        const val MAX_ROW_COUNT = 6
        const val COUNT_DAYS_IN_WEEK = 7
        const val FIRST_DAY_IN_JANUARY = 1
        const val LAST_DAY_IN_DECEMBER = 31
    }

    /**
     * Keeps the choose button hidden on the first scroll report after both dates are set.
     */
    private var isFirstObserve = true

    init {
        title?.run { viewState.setHeadline(this) }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setupCalendar()
        // The reset button starts visible only when a complete range was passed in.
        viewState.showResetDateButton(startDate != null && endDate != null)
    }

    fun clickOnResetButton() {
        startDate = null
        endDate = null
        // Passing nulls tells the caller that the selection was cleared.
        callback?.invoke(null, null)
        exitFragment()
    }

    fun clickOnChoiceIntervalButton() {
        callback?.invoke(startDate, endDate)
        exitFragment()
    }

    fun changeVisibilityActionButtonsAfterScroll(
        firstVisibleMonth: Calendar,
        lastVisibleMonth: Calendar
    ) {
        startDate?.run {
            if (endDate != null) {
                // When both dates fall in one month, the window for the first visible month is
                // widened by a month on each side; the last visible month is checked against the
                // exact range.
                val start =
                    if (startDate!!.isMonthEqual(endDate!!)) startDate!!.returnPreviosMonth() else startDate!!
                val end =
                    if (startDate!!.isMonthEqual(endDate!!)) endDate!!.returnNextMonth() else endDate!!
                val isVisibleActionButton = firstVisibleMonth.monthInDate(start, end) ||
                        lastVisibleMonth.monthInDate(startDate!!, endDate!!)
                viewState.showResetDateButton(isVisibleActionButton)
                viewState.showChoiceDateButton(isVisibleActionButton && !isFirstObserve)
                isFirstObserve = false
            } else {
                // With only a start date, reset shows while that date lies between the month
                // before the first visible month and the last visible month.
                viewState.showResetDateButton(startDate!!.monthInDate(firstVisibleMonth.returnPreviosMonth(), lastVisibleMonth))
                viewState.showChoiceDateButton(false)
            }
        } ?: run {
            viewState.showResetDateButton(false)
            viewState.showChoiceDateButton(false)
        }
    }

    fun exitFragment() {
        router.exit()
    }

    fun setDateAndNotify(day: CalendarDay?) {
        // Padding days from neighbouring months are ignored, so only days of the shown month can
        // be picked.
        if (day != null && day.owner == DayOwner.THIS_MONTH) {
            val tempDate = day.dayMonth
            // The old pair is kept so the view can redraw both the old and the new range.
            val(startLastDate, endLastDate) = Pair(startDate, endDate)
            startDate?.run {
                // A tap on or after the start with no end closes the range, and tapping the start
                // again changes nothing. Any other tap starts over. Example: start 10 with no end,
                // tap 15 gives 10–15; a later tap on 3 gives start 3 with no end.
                if (tempDate >= startDate!! && endDate == null) {
                    if (tempDate != startDate) endDate = tempDate
                } else {
                    startDate = tempDate
                    endDate = null
                }
            } ?: run {
                startDate = tempDate
            }
            // In one-date mode the end mirrors the start, so the choose button is enabled after
            // any valid tap.
            if (oneDate) {
                endDate = startDate
                viewState.notifyMonth(startDate, startDate, startLastDate, endLastDate)
                viewState.showChoiceDateButton(true)
            } else {
                viewState.notifyMonth(startDate, endDate, startLastDate, endLastDate)
                viewState.showChoiceDateButton(startDate != null && endDate != null)
            }
            viewState.showResetDateButton(true)
        }
    }

    fun loadDataRange(count: Int, year: Int) {
        // count shifts the year, so the range covers January 1 to December 31 of year + count.
        val startMonth = GregorianCalendar(year + count, 0,  FIRST_DAY_IN_JANUARY)
        val endMonth = GregorianCalendar(year + count, 11, LAST_DAY_IN_DECEMBER)
        if (count == 1) {
            setupYear(startMonth, endMonth, viewState::setNewData)
        } else {
            setupYear(startMonth, endMonth, viewState::setOldData)
        }
    }

    private fun setupYear(
        startMonth: Calendar,
        endMonth: Calendar,
        updateAdapter: (List<CalendarMonth>) -> Unit,
        isScroll: Boolean = false
    ) {
        val disposable = threadWrapper {
            generateMonths(startMonth, endMonth)
        }.subscribe(
            {
                updateAdapter.invoke(it)
                if (isScroll) {
                    // Scrolls to the start date, or to today when none is set.
                    val startMonth = startDate ?: Calendar.getInstance()
                    viewState.scrollMonth(startMonth)
                }
            }, {
                // Errors without a message fall back to a generic text.
                viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
            }
        )
        // Registered through addDisposable so the work is tied to the presenter.
        addDisposable(disposable)
    }

    private fun generateMonths(startMonth: Calendar, endMonth: Calendar): List<CalendarMonth> {
        val startYear = startMonth.get(Calendar.YEAR)
        val monthsInTimeline = mutableListOf<CalendarMonth>()
        val numberOfMonths = endMonth.differenceMonth(startMonth)
        // The loop is inclusive. Month indexes past 11 with the year held at startYear roll into
        // later years because GregorianCalendar is lenient by default.
        for (numberOfMonth in 0..numberOfMonths) {
            startMonth[Calendar.MONTH] = numberOfMonth
            startMonth[Calendar.YEAR] = startYear
            val weeksInMonth = generateDaysByWeek(startMonth)
            val months = mutableListOf<CalendarMonth>()
            // Week rows are cut into groups of six, and each group becomes one CalendarMonth.
            months.addAll(weeksInMonth.chunked(MAX_ROW_COUNT) { monthDays ->
                startMonth[Calendar.MONTH] = numberOfMonth
                startMonth[Calendar.YEAR] = startYear
                CalendarMonth(startMonth, monthDays.toList())
            })
            monthsInTimeline.addAll(months)
        }
        return monthsInTimeline
    }

    private fun generateDaysByWeek(yearMonth: Calendar): List<List<CalendarDay>> {
        val year = yearMonth.get(Calendar.YEAR)
        val month = yearMonth.get(Calendar.MONTH)
        val daysInMonth = yearMonth.getActualMaximum(Calendar.DAY_OF_MONTH)
        val days = mutableListOf<CalendarDay>()
        for (day in 1..daysInMonth) {
            val calendar = GregorianCalendar(year, month, day)
            days.add(CalendarDay(calendar, DayOwner.THIS_MONTH, calendar.isWeekend()))
        }
        // WEEK_OF_MONTH follows the default locale's first day of the week. groupBy keeps
        // first-seen order, so the weeks stay in order.
        val weeks = days.groupBy { it.dayMonth.get(Calendar.WEEK_OF_MONTH) }.values.toMutableList()

        // Fill the incomplete first week with the last days of the previous month
        val firstWeek = weeks.first()
        if (firstWeek.size < COUNT_DAYS_IN_WEEK) {
            val tmpPreviosMonth = yearMonth.returnPreviosMonth()
            // Example: a first week of 3 days takes the last 4 days of the previous month, which
            // are 27–30 when that month has 30 days.
            val daysEndInPreviosMonth = (FIRST_DAY_IN_JANUARY..tmpPreviosMonth.getActualMaximum(Calendar.DAY_OF_MONTH))
                .toList()
                .takeLast(COUNT_DAYS_IN_WEEK - firstWeek.size)
                .map { CalendarDay(GregorianCalendar(tmpPreviosMonth.get(Calendar.YEAR), tmpPreviosMonth.get(Calendar.MONTH), it), DayOwner.PREVIOUS_MONTH) }
            weeks[0] =  daysEndInPreviosMonth + firstWeek
        }
        // Fill the incomplete last week with the first days of the next month
        val endWeek = weeks.last()
        if (endWeek.size < COUNT_DAYS_IN_WEEK) {
            val endDay = endWeek.last()
            // Example: a last week of 5 days gets days 1 and 2 of the next month.
            val daysInNextMonth = (1..(COUNT_DAYS_IN_WEEK - endWeek.size))
                .map { CalendarDay(endDay.dayMonth.setDayInNextMonth(it), DayOwner.NEXT_MONTH) }
            weeks[weeks.lastIndex] = endWeek + daysInNextMonth
        }

        return weeks
    }

    private fun setupCalendar() {
        // Missing dates fall back to today, so with no dates set only the current year is built.
        val startCalendar = startDate ?: Calendar.getInstance()
        val endCalendar = endDate ?: Calendar.getInstance()
        val startMonth = GregorianCalendar(startCalendar.get(Calendar.YEAR), 0,  FIRST_DAY_IN_JANUARY)
        val endMonth = GregorianCalendar(endCalendar.get(Calendar.YEAR), 11, LAST_DAY_IN_DECEMBER)
        setupYear(startMonth, endMonth, viewState::setNewData, true)
    }
}
