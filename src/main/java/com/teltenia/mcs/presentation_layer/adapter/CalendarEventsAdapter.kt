/*
 * Shows calendar events in one row layout, inflating the view binding and handing its root view to
 * the holder. setDate and setListener only store their arguments; the stored list is what
 * getItemCount and onBindViewHolder read, and the listener is passed at bind time, so one set
 * after binding reaches only rows bound later.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.data_layer.model.calendar_event.CalendarEvent
import com.teltenia.mcs.databinding.ItemCalendarEventBinding
import com.teltenia.mcs.presentation_layer.view_holder.CalendarEventViewHolder

class CalendarEventsAdapter : RecyclerView.Adapter<CalendarEventViewHolder>() {

    private var listener: CalendarEventViewHolder.ViewHolderListener? = null
    private var events: List<CalendarEvent> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarEventViewHolder =
        CalendarEventViewHolder(
            ItemCalendarEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .root
        )

    override fun getItemCount(): Int = events.size

    override fun onBindViewHolder(holder: CalendarEventViewHolder, position: Int) {
        holder.bind(events[position], listener)
    }

    fun setDate(list: List<CalendarEvent>) {
        events = list
    }

    fun setListener(calendarListener: CalendarEventViewHolder.ViewHolderListener) {
        listener = calendarListener
    }
}
