/*
 * Supplies one small button per calendar month, January to December, for a month picker list. Each
 * holder highlights the button whose month matches the calendar's current month and labels it with
 * the full standalone name in the default locale. A click reports the month at the holder's
 * current position to the callback.
 */
package com.teltenia.libs.uikit.calendar

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.libs.uikit.buttons.Button
import com.teltenia.libs.uikit.buttons.ButtonSize
import com.teltenia.libs.uikit.calendar.base.CalendarView
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

/**
 * Адаптер для списка-меню для выбора месяца. По клику вызывает переданный колбэк
 * */
class CalendarMonthsListAdapter(
    private val calendarView: CalendarView,
    private val onMonthClick: (Month) -> Unit
) : RecyclerView.Adapter<CalendarMonthsListAdapter.ViewHolder>() {
    /**
     * Month.values() is in calendar order, so an adapter position maps straight to a month.
     */
    private val items: Array<Month> = Month.values()

    class ViewHolder(
        private val calendarView: CalendarView,
        private val buttonView: Button
    ) : RecyclerView.ViewHolder(buttonView) {

        fun bind(month: Month) {
            // Only the month is compared, not the year, so the matching month is highlighted
            // whatever year is shown.
            if (calendarView.currentMonth.month == month) {
                buttonView.type = Button.Type.PRIMARY
            } else {
                buttonView.type = Button.Type.UNSELECTED
            }
            buttonView.text = month.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val button = Button(parent.context)
        button.apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            size = ButtonSize.SMALL
        }
        return ViewHolder(calendarView, button).apply {
            // The listener is attached once per holder and reads the position at click time, so a
            // recycled holder reports its current month. Clicks while the holder has no position
            // are ignored.
            button.setOnClickListener {
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onMonthClick.invoke(items[position])
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
