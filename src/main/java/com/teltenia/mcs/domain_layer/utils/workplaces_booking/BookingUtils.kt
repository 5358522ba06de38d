/*
 * Checks whether a booking's date range fits the requested booking day: parking wants the range to
 * satisfy isToday or isTomorrow, and workplaces want isNow or isTomorrow. The String overloads
 * only wrap their arguments in a DateRange and delegate, so both entry points give the same
 * result.
 */
package com.teltenia.mcs.domain_layer.utils.workplaces_booking

import com.teltenia.mcs.extension.DateRange
import com.teltenia.mcs.extension.isNow
import com.teltenia.mcs.extension.isToday
import com.teltenia.mcs.extension.isTomorrow

object BookingUtils {

    fun isParkingTimeCorrect(isTodayBooking: Boolean, dateFromStr: String?, dateToStr: String?): Boolean =
        isParkingTimeCorrect(isTodayBooking, DateRange(dateFromStr, dateToStr))

    /**
     * The flag picks which DateRange property decides the answer; the false branch matches the
     * workplace check.
     */
    fun isParkingTimeCorrect(isTodayBooking: Boolean, dateRange: DateRange): Boolean = when (isTodayBooking) {
        true -> dateRange.isToday
        false -> dateRange.isTomorrow
    }

    fun isWorkplaceTimeCorrect(isTodayBooking: Boolean, dateFromStr: String?, dateToStr: String?): Boolean =
        isWorkplaceTimeCorrect(isTodayBooking, DateRange(dateFromStr, dateToStr))

    /**
     * Differs from the parking check only in the today case, where isNow is tested instead of
     * isToday.
     */
    fun isWorkplaceTimeCorrect(isTodayBooking: Boolean, dateRange: DateRange): Boolean = when (isTodayBooking) {
        true -> dateRange.isNow
        false -> dateRange.isTomorrow
    }

}
