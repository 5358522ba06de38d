/*
 * Declares what the parking booking dialog presenter can ask its view to do, and the Moxy state
 * class in this package implements each method by queuing a command. Methods use
 * AddToEndSingleStrategy by default, so the latest call of each kind is replayed to a reattached
 * view. The three marked SkipStrategy are one-off actions, delivered only to views attached at
 * call time.
 */
package com.teltenia.mcs.presentation_layer.dialog.parking_booking_dialog

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingReservationModel
import com.teltenia.mcs.presentation_layer.base.BaseView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ParkingBookingDialogView : BaseView {

    fun showPlaceReserved(items: List<ParkingReservationModel>)

    fun showPlaceEmpty()

    fun showPlaceBookingMy()

    fun setBookButtonProgressVisibility(isVisible: Boolean)

    fun setCancelButtonProgressVisibility(isVisible: Boolean)

    /**
     * message defaults to null, so callers can hide the error without passing any text.
     */
    fun setErrorVisibility(isVisible: Boolean, message: String? = null)

    @StateStrategyType(value = SkipStrategy::class)
    fun showInfoDialog(status: InfoDialog.Status, title: String? = null, description: String? = null)

    @StateStrategyType(value = SkipStrategy::class)
    fun hide()

    @StateStrategyType(value = SkipStrategy::class)
    fun showMessage(message: String)
}
