/*
 * Supplies month pages to a RecyclerView. onCreateViewHolder builds each page as a vertical
 * LinearLayout with an optional header and six rows of seven day cells, and
 * MonthViewHolder.bindMonth fills it. setNewData appends later months and setOldData prepends
 * earlier ones. Callers pass the scroll position to isNextDataNeeded and isPreviousDataNeeded to
 * decide when to load more. Range updates find months by year and month, then redraw them along
 * with their neighbours.
 */
package com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.extension.inflate
import com.teltenia.mcs.extension.setMargins
import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.model.CalendarMonth
import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.util.Size
import java.util.Calendar
import java.util.GregorianCalendar

internal class CalendarAdapter(
    private val viewConfig: ViewConfig,
    private val dayBinder: DayBinder<ViewContainer>,
    private val daySize: () -> Size,
    private val monthHeaderBinder: MonthHeaderFooterBinder<out ViewContainer>?
) :
    ListAdapter<CalendarMonth, MonthViewHolder>(MonthDiffUtil()) {

    /**
     * Shared by all month pages: a generated id, replaced by the header layout's own id when it
     * has one, so the header is found by one id.
     */
    var headerViewId = ViewCompat.generateViewId()

    private companion object {
        @Deprecated("удалить после переделки")
        const val COUNT_DAYS_IN_WEEK = 7

        @Deprecated("удалить после переделки")
        const val WEEK_MARGIN_TOP = 4f

        @Deprecated("удалить после переделки")
        const val COUNT_WEEKS_IN_MONTH = 6

        @Deprecated("убрать")
        const val COUNT_HOLDER_BEFORE_LOADING = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
        val context = parent.context
        val monthLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        // A zero resource means the page has no header.
        if (viewConfig.monthHeaderRes != 0) {
            val inflatedHeader = monthLayout.inflate(viewConfig.monthHeaderRes)
            if (inflatedHeader.id == View.NO_ID) {
                inflatedHeader.id = headerViewId
            } else {
                headerViewId = inflatedHeader.id
            }
            monthLayout.addView(inflatedHeader)
        }
        // daySize is read again for each new page, so a changed size applies only to pages created
        // afterwards.
        val dayConfig = DayConfig(daySize(), viewConfig.dayViewRes, dayBinder)
        // Six weeks of seven cells give 42 slots for a month grid.
        val weeks = (1..COUNT_WEEKS_IN_MONTH).map { WeekHolder(createDayHolders(dayConfig)) }

        weeks.forEach {
            monthLayout.addView(it.inflateWeekView(monthLayout).apply {
                setMargins(top = WEEK_MARGIN_TOP)
            })
        }
        monthLayout.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return MonthViewHolder(this, monthLayout, weeks, monthHeaderBinder)
    }

    private fun createDayHolders(dayConfig: DayConfig): List<DayHolder> {
        return (1..COUNT_DAYS_IN_WEEK).map { DayHolder(dayConfig) }
    }

    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        val month = getItem(position)
        holder.bindMonth(month)
    }

    /**
     * Appends later months; submitList diffs the result against the current list using
     * MonthDiffUtil.
     */
    fun setNewData(month: List<CalendarMonth>) {
        submitList(
            currentList.plus(month)
        )
    }

    /**
     * Prepends earlier months ahead of the current ones.
     */
    fun setOldData(month: List<CalendarMonth>) {
        submitList(
            month.plus(
                currentList
            )
        )
    }

    /**
     * Redraws the old range first and then the new one, so months leaving the range and months
     * entering it are both rebound.
     */
    fun notifyRangeMonth(
        startMonth: Calendar?,
        endMonth: Calendar?,
        oldStartMonth: Calendar?,
        oldEndMonth: Calendar?
    ) {
        notifyRangeMonth(oldStartMonth, oldEndMonth)
        notifyRangeMonth(startMonth, endMonth)
    }

    private fun notifyRangeMonth(startMonth: Calendar?, endMonth: Calendar?) {
        // With no start there is nothing to redraw; a missing end, or a start and end in the same
        // month, refreshes only that month.
        if (startMonth == null) {
            return
        }
        if (endMonth == null) {
            val startMonthIndex = getMonthAdapterPosition(startMonth)
            notifyMonthIndexRange(startMonthIndex, startMonthIndex)
            return
        }
        if (startMonth[Calendar.YEAR] == endMonth[Calendar.YEAR] &&
            startMonth[Calendar.MONTH] == endMonth[Calendar.MONTH]
        ) {
            val startMonthIndex = getMonthAdapterPosition(startMonth)
            notifyMonthIndexRange(startMonthIndex, startMonthIndex)
        } else {
            val startMonthIndex = getMonthAdapterPosition(startMonth)
            val endMonthIndex = getMonthAdapterPosition(endMonth)
            notifyMonthIndexRange(startMonthIndex, endMonthIndex)
        }
    }

    private fun notifyMonthIndexRange(startMonthIndex: Int, endMonthIndex: Int) {
        // A month not in the list (-1) skips the refresh.
        if (startMonthIndex < 0 || endMonthIndex < 0) return
        // Widens the range by one on each side: with itemCount 10, indexes 3..5 become 2..6 and
        // five items redraw, while index 1 and indexes 8 and 9 are not widened.
        val from = if (startMonthIndex > 1) startMonthIndex - 1 else startMonthIndex
        val to = if (endMonthIndex < itemCount - 2) endMonthIndex + 1 else endMonthIndex
        if (to < from) return
        notifyItemRangeChanged(from, to - from + 1)
    }

    fun getMonthAdapterPosition(month: Calendar): Int {
        // Linear scan on year and zero-based month, returning the first match or -1.
        currentList.forEachIndexed { index: Int, item: CalendarMonth ->
            if (item.month == month[Calendar.MONTH]
                && item.year == month[Calendar.YEAR]
            ) {
                return index
            }
        }
        return -1
    }

    fun getMonth(position: Int): Calendar {
        val item = getItem(position)
        return GregorianCalendar(item.year, item.month, 1)
    }

    fun isNextDataNeeded(position: Int): Boolean {
        // With itemCount 10, position 9 leaves 1 (< 2) and asks for more, while position 8 leaves
        // 2 and does not.
        return ((itemCount - position) < COUNT_HOLDER_BEFORE_LOADING)
    }

    fun isPreviousDataNeeded(position: Int): Boolean {
        // True only for positions 0 and 1.
        return ((position) < COUNT_HOLDER_BEFORE_LOADING)
    }
}
