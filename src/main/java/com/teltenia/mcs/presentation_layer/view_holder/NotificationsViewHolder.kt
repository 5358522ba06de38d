/*
 * Renders one notification row in a RecyclerView: a day header, a "date в time" line, a title, a
 * body and a click callback. Instances are built only through create, which inflates the row
 * layout. bind compares the notification's calendar date with the today and yesterday values
 * captured when the holder was constructed. That comparison picks a localized "today" or
 * "yesterday" label, or else a dd.MM.yyyy date. The header shows only when the caller flags the
 * item as the first of its day, and clicks go to the optional ViewHolderListener.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.Notification
import com.teltenia.mcs.extension.setVisibleOrGone
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class NotificationsViewHolder private constructor(rootView: View) :
    RecyclerView.ViewHolder(rootView) {

    private val dateFormat: SimpleDateFormat =
        SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    private val timeFormat: SimpleDateFormat =
        SimpleDateFormat("HH:mm", Locale.getDefault())
    private val today = Calendar.getInstance()
    /**
     * Calendar is lenient by default, so subtracting one day on the 1st rolls back into the
     * previous month, for example 1 March becomes 28 or 29 February.
     */
    private val yesterday = Calendar.getInstance().apply {
        set(Calendar.DATE, get(Calendar.DATE) - 1)
    }

    fun bind(
        notification: Notification,
        isTheFirstItemInDay: Boolean,
        listener: ViewHolderListener?
    ) {
        with(itemView) {
            val notificationDate = notification.calendarDate

            // Today is checked before yesterday, and each check matches day, month and year
            // together. A null date falls through to the else branch and yields an empty string.
            val date = when {
                notificationDate != null
                        && today[Calendar.DATE] == notificationDate[Calendar.DATE]
                        && today[Calendar.MONTH] == notificationDate[Calendar.MONTH]
                        && today[Calendar.YEAR] == notificationDate[Calendar.YEAR] -> {
                    context.getString(R.string.today)
                }
                notificationDate != null
                        && yesterday[Calendar.DATE] == notificationDate[Calendar.DATE]
                        && yesterday[Calendar.MONTH] == notificationDate[Calendar.MONTH]
                        && yesterday[Calendar.YEAR] == notificationDate[Calendar.YEAR] -> {
                    context.getString(R.string.yesterday)
                }
                else -> notificationDate?.let { dateFormat.format(it.time) } ?: ""
            }
            // Formats the same Calendar as hours and minutes, so 5 March 2024 at 10:15, seen on
            // that day, gives the line "<today label> в 10:15".
            val time = notificationDate?.let { timeFormat.format(it.time) } ?: ""

            findViewById<TextView>(R.id.notificationHeaderTextView).text = date
            // Every row gets the header text, but only the first row of a day shows it, so a day's
            // group carries one header.
            findViewById<TextView>(R.id.notificationHeaderTextView).setVisibleOrGone(isTheFirstItemInDay)
            findViewById<TextView>(R.id.notificationDateTextView).text = "$date в $time"
            findViewById<TextView>(R.id.notificationTitleTextView).text = notification.title
            findViewById<TextView>(R.id.notificationContentTextView).text = notification.content

            // The listener is reattached on every bind so that a recycled row reports the
            // notification it currently shows.
            findViewById<LinearLayout>(R.id.clickLayout).setOnClickListener {
                listener?.onNotificationClicked(notification)
            }
        }
    }

    interface ViewHolderListener {
        fun onNotificationClicked(notification: Notification)
    }

    companion object {
        /**
         * Inflates without attaching to the parent (attachToRoot false), because RecyclerView adds
         * the item view itself.
         */
        fun create(parentView: ViewGroup): NotificationsViewHolder {
            val itemView = LayoutInflater.from(parentView.context).inflate(
                R.layout.item_notification,
                parentView,
                false
            )
            return NotificationsViewHolder(itemView)
        }
    }
}
