/*
 * Binds one calendar day cell and colours it by the selected date range. bind reads the current
 * start and end through the supplied functions and shows the day number only for days of this
 * month. It then hands styling to one of three private helpers: setupClickDay for a selected end,
 * setupDay for other days of this month, and setupNotThisMonth for days of neighbouring months.
 * Each container it creates gets the click callback, so a tap reports the bound day back.
 */
package com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.ui

import android.view.View
import androidx.annotation.DrawableRes
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.getCompatColor
import com.teltenia.mcs.extension.getCompatDrawable
import com.teltenia.mcs.extension.isContainedWithin
import com.teltenia.mcs.extension.isEqual
import com.teltenia.mcs.extension.isNotContainedWithin
import com.teltenia.mcs.extension.setVisibleOrInvisible
import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.model.CalendarDay
import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.model.DayOwner
import java.util.Calendar

/**
 * Start and end are passed as functions, not values, so every bind sees the selection as it is at
 * that moment.
 */
class DayViewBinder(
    private val setDateNotify: (CalendarDay?) -> Unit,
    private val startDate: () -> Calendar?,
    private val endDate: () -> Calendar?
) : DayBinder<DayViewContainer> {
    override fun create(view: View) = DayViewContainer(view, setDateNotify)
    override fun bind(container: DayViewContainer, day: CalendarDay) {
        // Stored so the container's click listener can report this day.
        container.day = day
        with(container.textView) {
            setVisibleOrInvisible(day.owner == DayOwner.THIS_MONTH)
            text = day.day
        }
        val localStartDate = startDate()
        val localEndDate = endDate()

        // Set before the branches because setupClickDay then overrides it with bgLightColor for a
        // selected end.
        val textColor = if (day.isWeekend) R.color.darkGrayTextColor else R.color.calendarWeekDays
        container.textView.setTextColor(container.view.context.getCompatColor(textColor))

        when (day.owner) {
            DayOwner.THIS_MONTH -> {
                // Branch order matters. A day equal to start with no end set gets only the
                // selection mark. If start and end fall on the same day, the start branch wins
                // over the end branch.
                when {
                    localStartDate.isEqual(
                        day.dayMonth
                    ) && localEndDate == null -> setupClickDay(day, container)
                    localStartDate.isEqual(day.dayMonth) -> setupClickDay(
                        day,
                        container,
                        R.drawable.zni_bg_calendar_start
                    )
                    localEndDate.isEqual(day.dayMonth) -> setupClickDay(
                        day,
                        container,
                        R.drawable.zni_bg_calendar_end
                    )
                    // These are strict comparisons through Calendar.compareTo. With start on the
                    // 5th and end on the 9th, only the 6th to the 8th get the range background
                    // here, because the ends were handled above.
                    localStartDate != null && localEndDate != null
                            && day.dayMonth > localStartDate
                            && day.dayMonth < localEndDate -> setupDay(
                        day,
                        container,
                        R.drawable.zni_bg_calendar
                    )
                    else -> setupDay(day, container)
                }
            }
            // Only the outer background is set for these days. The function reference passes
            // day.dayMonth as the receiver of the range test.
            DayOwner.PREVIOUS_MONTH -> {
                setupNotThisMonth(
                    localStartDate,
                    localEndDate,
                    day.dayMonth::isContainedWithin,
                    container
                )
            }
            DayOwner.NEXT_MONTH -> {
                setupNotThisMonth(
                    localStartDate,
                    localEndDate,
                    day.dayMonth::isNotContainedWithin,
                    container
                )
            }
        }
    }

    private fun setupDay(
        data: CalendarDay,
        container: DayViewContainer,
        @DrawableRes bg: Int? = null
    ) {
        // Today keeps its own text marker, independent of any range background on the outer
        // container.
        val dayDrawableId = if (data.isPresentDay()) R.drawable.zni_bg_now_day else null
        container.textView.background = container.view.context.getCompatDrawable(dayDrawableId)
        container.dayContainer.background = container.view.context.getCompatDrawable(bg)
    }

    private fun setupClickDay(
        data: CalendarDay,
        container: DayViewContainer,
        @DrawableRes bg: Int? = null
    ) {
        val dayDrawableId =
            if (data.isPresentDay()) R.drawable.zni_bg_choose_and_present_day else R.drawable.zni_bg_choose_date
        container.textView.setTextColor(
            container.view.context.getCompatColor(
                R.color.bgLightColor
            )
        )
        container.textView.background = container.view.context.getCompatDrawable(dayDrawableId)
        container.dayContainer.background = container.view.context.getCompatDrawable(bg)
    }

    // Highlights a day outside the current month when block matches the selected range
    private fun setupNotThisMonth(
        startDate: Calendar?,
        endDate: Calendar?,
        block: (Calendar, Calendar) -> Boolean,
        container: DayViewContainer
    ) {
        // A background is chosen only when both ends exist and block returns true for them;
        // otherwise a null id is passed.
        val dayDrawableId = if (startDate != null && endDate != null) {
            if (block(startDate, endDate)) R.drawable.zni_bg_calendar else null
        } else null
        container.dayContainer.background = container.view.context.getCompatDrawable(dayDrawableId)
    }
}
