/*
 * Binds one month row: the optional header gets a container made once by monthHeaderBinder and
 * rebound on each bind, then each week holder receives the month's week at its index. A month with
 * fewer weeks than holders passes an empty list to the remaining holders, which WeekHolder hides.
 */
package com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.model.CalendarMonth

internal class MonthViewHolder(
    adapter: CalendarAdapter,
    rootLayout: ViewGroup,
    private val weekHolders: List<WeekHolder>,
    monthHeaderBinder: MonthHeaderFooterBinder<out ViewContainer>?
) : RecyclerView.ViewHolder(rootLayout) {

    // The binder creates its own container type, so the container it gets back is always of that type.
    @Suppress("UNCHECKED_CAST")
    private val monthHeaderBinder = monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?

    private val headerView: View? = rootLayout.findViewById(adapter.headerViewId)
    /**
     * Made on the first bind and kept while the holder is recycled for other months.
     */
    private var headerContainer: ViewContainer? = null

    fun bindMonth(month: CalendarMonth) {
        val header = headerView
        if (header != null && monthHeaderBinder != null) {
            val container = headerContainer ?: monthHeaderBinder.create(header).also { headerContainer = it }
            monthHeaderBinder.bind(container, month)
        }
        weekHolders.forEachIndexed { index, week ->
            week.bindWeekView(month.weekDays.getOrNull(index).orEmpty())
        }
    }
}
