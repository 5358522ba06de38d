/*
 * Declares the read-only fields shared by reservations and derives two values from them: a
 * RawReservationStatus parsed from the status string and whether the from/to range is today.
 */
package com.teltenia.mcs.data_layer.model.workplaces_booking

import com.teltenia.mcs.data_layer.enums.RawReservationStatus
import com.teltenia.mcs.extension.DateRange
import com.teltenia.mcs.extension.isToday

interface BookingReservation {
    val id: Long?
    val lotId: Long?
    val complexLotUiId: String?
    val labelId: Long?
    val dateTimeFrom: String?
    val dateTimeTo: String?
    val dateTimeCreated: String?
    val status: String?
    val lot: BookingLot?

    fun getRawStatus() = RawReservationStatus.getStatus(status)

    /**
     * Recomputed on every access from a new DateRange, the same way as
     * BookingModel.isTodayBooking.
     */
    val isTodayBooking
        get() = DateRange(dateTimeFrom, dateTimeTo).isToday
}
