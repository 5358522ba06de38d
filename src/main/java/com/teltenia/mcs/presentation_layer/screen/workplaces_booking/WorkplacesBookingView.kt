/*
 * Declares the commands a presenter can issue to the workplace and parking booking screen:
 * messages and dialogs, floor plan and lot drawing, reservation labels, lot status updates and
 * toolbar button visibility. Each method's Moxy strategy decides whether a call is kept in the
 * view state and replayed to a view that attaches later. By default only the latest call of each
 * method is kept. Dialogs, toasts and zooms are skipped. Label changes and single-lot status
 * updates are all appended in call order.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking

import android.widget.Toast
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.davemorrissey.labs.subscaleview.ImageSource
import com.teltenia.mcs.data_layer.enums.workplace_booking.ExtendedReservationStatus
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingLot
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingReservation
import com.teltenia.mcs.data_layer.model.workplaces_booking.FloorModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.LabelModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.WorkplaceModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingLotModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

/**
 * This is the default for every method below that has no annotation of its own. A new call
 * replaces the stored earlier call of the same method, so a view attaching later gets only the
 * latest state. For example, after setFloorVisibility(true) then setFloorVisibility(false), only
 * false is replayed.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface WorkplacesBookingView: BaseFragmentView {
    /**
     * Skipped calls are never stored. If no view is attached at call time, the toast is lost and
     * is not shown after re-attach.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun showToast(message: String, duration: Int = Toast.LENGTH_SHORT)

    @StateStrategyType(value = SkipStrategy::class)
    fun showToastAndHideProgressBar(message: String)

    /**
     * title and message may be null, and buttonCallback defaults to a no-op, so callers may pass
     * only status.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun showInfoDialog(title: String? = null, message: String? = null,
                       status: InfoDialog.Status, buttonCallback: () -> Unit = {})

    @StateStrategyType(value = SkipStrategy::class)
    fun showDaySwitchInfoDialog()

    @StateStrategyType(value = SkipStrategy::class)
    fun showFloorPickerDialog(selectedFloorIndex: Int, floorNames: List<String>)

    fun showTodayLots(isToday: Boolean)

    fun setLabelsVisibility(isVisible: Boolean)

    @StateStrategyType(value = SkipStrategy::class)
    fun zoomToLot(lot: BookingLot)

    @StateStrategyType(value = SkipStrategy::class)
    fun zoomToLabel(labelId: Long)

    fun clearData()

    fun showError(message: String)

    fun setFloorVisibility(isVisible: Boolean)
    fun showFloor(imageSource: ImageSource, floor: FloorModel)

    fun showLots(lots: List<BookingLot>)

    fun showActiveLabels(reservations: List<WorkplaceReservationModel>)
    /**
     * Each call is appended without replacing earlier ones. Every add and remove is replayed in
     * call order, and the stored list grows with each call.
     */
    @StateStrategyType(value = AddToEndStrategy::class)
    fun addActiveLabel(reservation: WorkplaceReservationModel)
    @StateStrategyType(value = AddToEndStrategy::class)
    fun removeActiveLabel(reservation: WorkplaceReservationModel)

    /**
     * isFree defaults to false. Each call is kept and replayed in order, unlike updateLotsStatus,
     * which keeps only its latest list.
     */
    @StateStrategyType(value = AddToEndStrategy::class)
    fun updateLotStatus(reservation: BookingReservation, isFree: Boolean = false)
    fun updateLotsStatus(reservations: List<BookingReservation>)

    fun updateDisabledLots(disabledLotsIds: List<String>)

    fun setUser(user: LabelModel)

    /**
     * Booking dialogs are skipped, so they open only on views attached at call time and never
     * reappear on re-attach.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun showWorkplaceBookingDialog(workplace: WorkplaceModel,
                                   status: ExtendedReservationStatus,
                                   isTodayBooking: Boolean,
                                   entityId: String?)

    @StateStrategyType(value = SkipStrategy::class)
    fun showParkingBookingDialog(parking: ParkingLotModel,
                                  status: ExtendedReservationStatus,
                                  isTodayBooking: Boolean,
                                  entityId: String?)

    @StateStrategyType(value = SkipStrategy::class)
    fun showLabelBookingDialog(workplace: WorkplaceModel,
                               status: ExtendedReservationStatus,
                               isTodayBooking: Boolean,
                               entityId: String?)

    fun setLabelsButtonVisibility(isVisible: Boolean)
    fun setQrButtonVisibility(isVisible: Boolean)
    fun setSearchButtonVisibility(isVisible: Boolean)
}
