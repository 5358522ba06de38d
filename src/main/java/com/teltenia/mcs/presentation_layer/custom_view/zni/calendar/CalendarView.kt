package com.teltenia.mcs.presentation_layer.custom_view.zni.calendar

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The month list of fragment_zni_calendar: a RecyclerView whose rows are the months of
 * ui.CalendarAdapter.
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr)
