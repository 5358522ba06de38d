package com.teltenia.mcs.presentation_layer.view_holder

import com.teltenia.mcs.presentation_layer.adapter.CalendarEventsAdapter

/**
 * Creates a new CalendarEventsAdapter.
 */
internal val PostItemViewHolder.calendarEventsAdapter: CalendarEventsAdapter
    get() = CalendarEventsAdapter()
