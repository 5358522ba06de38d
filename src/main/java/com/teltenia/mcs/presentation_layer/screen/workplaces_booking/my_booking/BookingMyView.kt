/*
 * Defines what the screen listing the user's bookings and parking reservations can be told to do,
 * and how Moxy keeps each call. By default the view state keeps only the latest call of each
 * command and replays it when a view attaches.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.my_booking

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingReservationModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

@StateStrategyType(AddToEndSingleStrategy::class)
interface BookingMyView : BaseFragmentView {

    fun setError(message: String)

    fun setBookings(bookings: List<BookingModel>)

    fun setPaginationLoadingVisibility(isVisible: Boolean)

    /**
     * Overrides the default so a second removal does not discard the first; if only one were kept,
     * a reattached view would replay only the last removed booking.
     */
    @StateStrategyType(AddToEndStrategy::class)
    fun removeBookingMy(booking: BookingModel)

    /**
     * Skip means these dialog requests are neither stored nor replayed, so they reach only views
     * attached at call time.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showCancelBookingDialog(booking: BookingModel)

    fun showInfoDialog(status: InfoDialog.Status, title: String? = null, message: String?)

    @StateStrategyType(SkipStrategy::class)
    fun showCancelParkingDialog(parking: ParkingReservationModel)

    fun setParkings(parkings: List<ParkingReservationModel>)
}
