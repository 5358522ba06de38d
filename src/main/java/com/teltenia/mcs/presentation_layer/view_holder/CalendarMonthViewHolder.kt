/*
 * Renders one month tile of a calendar list. bind reads the item's year and month through a reused
 * Calendar and highlights the month name when it matches the current month. It marks planned
 * months with a background drawable and shows the item's prebuilt day-grid bitmap.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.vacation.CalendarMonthItem
import com.teltenia.mcs.extension.capitalize
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CalendarMonthViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val primaryColor = ContextCompat.getColor(itemView.context, R.color.colorPrimary)
    private val baseTextDarkColor =
        ContextCompat.getColor(itemView.context, R.color.baseTextDarkColor)
    /**
     * Scratch calendar shared by every bind call; its time is overwritten each time, so nothing
     * carries over between items.
     */
    private val calendar = Calendar.getInstance()
    private val today = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }
    private val monthFormat = SimpleDateFormat("LLLL", Locale.getDefault())

    fun bind(item: CalendarMonthItem) {
        val calendar = this.calendar
        calendar.timeInMillis = item.time

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        // Both year and month must match; for example, the same month of last year keeps the dark
        // color.
        val textColor = if (year == today.get(Calendar.YEAR) &&
            month == today.get(Calendar.MONTH)
        ) {
            primaryColor
        } else {
            baseTextDarkColor
        }

        // The background is cleared in the else branch because holders are recycled, and a planned
        // month's drawable would otherwise stay on a later item.
        if (item.isPlannedMonth) {
            itemView.findViewById<ImageView>(R.id.calendarDaysImage)
                .setBackgroundResource(R.drawable.vacation_schedule_planned_month)
        } else {
            itemView.findViewById<ImageView>(R.id.calendarDaysImage).background = null
        }
        itemView.findViewById<TextView>(R.id.monthTextView).setTextColor(textColor)
        itemView.findViewById<TextView>(R.id.monthTextView).text =
            monthFormat.format(calendar.timeInMillis)?.capitalize()
        // The bitmap is the image source, while the planned marker is the background, so both can
        // show at once.
        itemView.findViewById<ImageView>(R.id.calendarDaysImage)
            .setImageBitmap(item.daysGridBitmap)
    }

    companion object {
        fun create(parentView: ViewGroup): CalendarMonthViewHolder {
            val view = LayoutInflater
                .from(parentView.context)
                .inflate(R.layout.item_calendar_month_image, parentView, false)
            return CalendarMonthViewHolder(view)
        }
    }
}
