/*
 * Holds booking settings that Gson maps from the JSON keys named in each @SerializedName. Every
 * field is nullable and defaults to null, so a missing key simply leaves it null. The computed
 * getters turn the workplace duration and default hours into milliseconds or minutes, and pass
 * null through by way of safe calls. The two parking bounds are fixed values. The companion object
 * groups the constants for the table name, unit conversions, and hour, minute and duration limits.
 */
package com.teltenia.mcs.data_layer.model.workplaces_booking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BookingSettingsModel(
    @Expose
    @SerializedName("workplaceReservationBeginHourDefault")
    val beginHourDefault: Int? = null,

    @Expose
    @SerializedName("workplaceReservationEndHourDefault")
    val endHourDefault: Int? = null,

    @Expose
    @SerializedName("workplaceReservationDurationMinSeconds")
    val workplaceDurationMinSeconds: Long? = null,

    @Expose
    @SerializedName("parkingLotReservationBeginHourDefault")
    val beginParkingHourDefault: Int? = null,

    @Expose
    @SerializedName("parkingLotReservationEndHourDefault")
    val endParkingHourDefault: Int? = null,

    @Expose
    @SerializedName("parkingLotReservationDurationMinSeconds")
    val parkingDurationMinSeconds: Long? = null,

    @Expose
    @SerializedName("parkingLotReservationTimeStepMinutes")
    val parkingTimeStepMinutes: Int? = null,

    @Expose
    @SerializedName("parkingLotReservationDelayMaxMinutes")
    val parkingDelayMaxMinutes: Int? = null
) {
    /**
     * Multiplies the seconds by 1000, so 1800 becomes 1800000; it is null when the duration field
     * is null.
     */
    val durationInMils: Long?
        get() = workplaceDurationMinSeconds?.times(MILLIS_IN_SECOND)
    /**
     * Uses Long integer division by 60: 3600 gives 60, 90 gives 1, and anything under 60 gives 0.
     */
    val durationInMinutes: Long?
        get() = workplaceDurationMinSeconds?.div(MINUTES_IN_HOUR)
    /**
     * Multiplies the hour by 60, so 9 gives 540; it is null when the hour is absent.
     */
    val beginHourInMinutes: Int?
        get() = beginHourDefault?.times(MINUTES_IN_HOUR)
    val endHourInMinutes: Int?
        get() = endHourDefault?.times(MINUTES_IN_HOUR)

    /**
     * Always 1140, which is 19 times MINUTES_IN_HOUR; endParkingHourDefault is not consulted.
     */
    val maxEndParkingHourInMinutes: Int
        get() = 1140
    /**
     * Always 540, which is 9 times 60; beginParkingHourDefault is not consulted.
     */
    val minBeginParkingHourInMinutes: Int
        get() = 540
    companion object {
        const val TABLE_NAME = "bookingSettings"
        const val MINUTES_IN_HOUR = 60
        const val MILLIS_IN_SECOND = 1000
        const val DEFAULT_START_HOUR = 9
        const val DEFAULT_END_HOUR = 19
        const val DEFAULT_MINUTE = 0
        const val DEFAULT_SECOND = 0
        const val DEFAULT_MILLISECOND = 0
        const val DEFAULT_PARKING_START_HOUR = 9
        const val DEFAULT_PARKING_END_HOUR = 19
        const val DEFAULT_PARKING_MINUTE = 0
        const val DEFAULT_PARKING_SECOND = 0
        const val DEFAULT_PARKING_MILLISECOND = 0
        const val HOUR_TO_FULL_TIME_INT_MULTIPLIER = 100
        const val MAX_START_HOUR = 20
        const val MAX_END_HOUR = 23
        const val MAX_END_MINUTE = 59
        const val MIN_PARKING_START_HOUR = 9
        const val MAX_PARKING_START_HOUR = 13
        const val MAX_PARKING_END_HOUR = 19
        const val MAX_PARKING_DURATION = 720
        const val PARKING_DURATION = 480
        const val BOOKING_DURATION = 1
    }
}
