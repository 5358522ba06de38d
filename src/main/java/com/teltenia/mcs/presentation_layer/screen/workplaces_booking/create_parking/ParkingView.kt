/*
 * Declares what a parking-booking screen can be told to display: start and end times, the chosen
 * lot with its floor, the car, the booking settings, a date string, whether the booking button is
 * active, and several dialogs. The matching state class records each unannotated method and
 * replays it to a view that attaches later. The four dialog methods marked with SkipStrategy reach
 * only a view that is attached when they are called.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.create_parking

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingSettingsModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.FloorModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingLotModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.VehicleModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

interface ParkingView : BaseFragmentView {
    fun updateStartParkingTime(time: Long)

    fun updateEndParkingTime(time: Long)

    fun setParkingButtonActivity(
        isActive: Boolean,
        startHour: Int,
        tomorrowParkingStartHour: Int
    )

    fun setError(error: String)

    /**
     * SkipStrategy means that with no view attached the dialog is dropped, and onDismiss is never
     * held for later.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showInfoDialog(
        status: InfoDialog.Status,
        title: String? = null,
        message: String?,
        onDismiss: (() -> Unit)? = null
    )

    fun updateParkingInfo(
        parking: ParkingLotModel,
        floor: FloorModel
    )

    /**
     * Like the other dialogs, this request is not queued, so a recreated view does not show it
     * again.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showTimePickerDialog(
        selectedIndex: Int,
        hour: Int,
        minute: Int,
        callback: (time: Long, hour: Int, minute: Int) -> Unit
    )

    fun setDateTime(dateTime: String)

    @StateStrategyType(SkipStrategy::class)
    fun showDateTimePickerDialog(values: List<String>, selectedIndex: Int)

    fun onQrBooking()

    fun updateSettings(settings: BookingSettingsModel)

    fun setCar(carModel: VehicleModel)

    @StateStrategyType(SkipStrategy::class)
    fun showChooseCarDialog(vehicles: MutableList<VehicleModel>, selectedIndex: Int)

    fun checkVehicleFilled(value: Boolean)
}
