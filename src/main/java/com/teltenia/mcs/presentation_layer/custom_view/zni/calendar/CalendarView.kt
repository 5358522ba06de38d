package com.teltenia.mcs.presentation_layer.custom_view.zni.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.ui.CalendarAdapter
import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.ui.DayBinder
import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.ui.MonthHeaderFooterBinder
import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.ui.ViewContainer
import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.util.Size
import java.util.Calendar

/**
 * The month list of fragment_zni_calendar: a RecyclerView whose rows are the months of
 * ui.CalendarAdapter. While scrolling it reports the first and last visible months and asks for
 * the next or previous year once the list nears its end or its start.
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayViewResource: Int = R.layout.item_calendar_day
    var monthHeaderResource: Int = R.layout.item_calendar_month_header

    var dayBinder: DayBinder<*>? = null
    var monthHeaderBinder: MonthHeaderFooterBinder<out ViewContainer>? = null

    var visibilityActionButtonCallback: ((firstVisibleMonth: Calendar, lastVisibleMonth: Calendar) -> Unit)? = null
    var loadData: ((count: Int, year: Int) -> Unit)? = null

    /**
     * A day cell takes a seventh of the width, so a week fills one row.
     */
    val daySize: Size
        get() {
            val fullWidth = if (width > 0) width else resources.displayMetrics.widthPixels
            return Size(fullWidth / DAYS_IN_WEEK, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    private val requestedYears = mutableSetOf<Int>()

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val calendarAdapter = adapter as? CalendarAdapter ?: return
                val manager = layoutManager as? LinearLayoutManager ?: return
                val first = manager.findFirstVisibleItemPosition()
                val last = manager.findLastVisibleItemPosition()
                if (first == NO_POSITION || last == NO_POSITION) return

                val firstMonth = calendarAdapter.getMonth(first)
                val lastMonth = calendarAdapter.getMonth(last)
                visibilityActionButtonCallback?.invoke(firstMonth, lastMonth)

                if (calendarAdapter.isNextDataNeeded(last)) requestYear(1, lastMonth[Calendar.YEAR])
                if (calendarAdapter.isPreviousDataNeeded(first)) requestYear(-1, firstMonth[Calendar.YEAR])
            }
        })
    }

    /**
     * Each neighbouring year is asked for once, however often the scroll passes the edge.
     */
    private fun requestYear(count: Int, year: Int) {
        if (requestedYears.add(year + count)) loadData?.invoke(count, year)
    }

    private companion object {
        const val DAYS_IN_WEEK = 7
    }
}
