/*
 * Shows one calendar event row inflated through view binding. bind shows no event data and only
 * makes the whole row forward its event to an optional listener.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.data_layer.model.calendar_event.CalendarEvent
import com.teltenia.mcs.databinding.ItemCalendarEventBinding

class CalendarEventViewHolder(rootView: View) :
    RecyclerView.ViewHolder(rootView) {

    /**
     * With a null listener the row still takes clicks, but nothing happens. Each bind replaces the
     * previous click handler, so recycled rows report their current event.
     */
    fun bind(event: CalendarEvent, listener: ViewHolderListener?) {
        itemView.setOnClickListener {
            listener?.onEventClicked(event)
        }
    }

    interface ViewHolderListener {
        fun onEventClicked(event: CalendarEvent)
    }

    companion object {
        fun create(rootView: ViewGroup): CalendarEventViewHolder {
            return CalendarEventViewHolder(
                ItemCalendarEventBinding.inflate(LayoutInflater.from(rootView.context), rootView, false)
                    .root
            )
        }
    }
}
