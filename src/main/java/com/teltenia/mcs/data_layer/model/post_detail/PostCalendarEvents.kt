/*
 * Wraps calendar events as a single post detail item.
 */
package com.teltenia.mcs.data_layer.model.post_detail

import com.teltenia.mcs.data_layer.model.calendar_event.CalendarEvent

data class PostCalendarEvents(
    val events: List<CalendarEvent>
) : PostItem {
    /**
     * Fixed id: every instance reports the same value.
     */
    override val postItemId: String
        get() = "postItemCalendarEvents"

    override val postItemType: PostItemType
        get() = PostItemType.CALENDAR_EVENTS
}
