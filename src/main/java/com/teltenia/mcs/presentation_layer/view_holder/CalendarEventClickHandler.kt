/*
 * Forwards a calendar event click from the event row to the post listener; without a listener the
 * click is dropped.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import com.teltenia.mcs.data_layer.model.calendar_event.CalendarEvent

internal class CalendarEventClickHandler(
    private val listener: PostItemViewHolder.Listener?
) : CalendarEventViewHolder.ViewHolderListener {

    override fun onEventClicked(event: CalendarEvent) {
        listener?.onCalendarEventClicked(event)
    }
}
