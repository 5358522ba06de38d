/*
 * Declares what the booking screen's view must handle beyond BaseFragmentView: button state, start
 * and end times, the date-time text, workplace and floor details, settings, dialogs and
 * navigation. BookingView$$State implements it to record each call and relay it to the attached
 * views.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.booking

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingSettingsModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.FloorModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.WorkplaceModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

interface BookingView : BaseFragmentView {
    fun setBookingButtonActivity(isActive: Boolean, durationInMinutes: Long, startHour: Int)
    fun setError(error: String)
    fun updateStartBookingTime(time: Long)

    fun updateEndBookingTime(time: Long)

    /**
     * With SkipStrategy, a dialog is shown only on views attached at the time of the call and is
     * never replayed. title and onDismiss default to null, so callers may pass only status and
     * message.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showInfoDialog(
        status: InfoDialog.Status,
        title: String? = null,
        message: String?,
        onDismiss: (() -> Unit)? = null
    )

    fun goBack()

    fun updateWorkplaceInfo(workplace: WorkplaceModel, floor: FloorModel)
    @StateStrategyType(SkipStrategy::class)
    fun showTimePickerDialog(
        selectedIndex: Int,
        hour: Int,
        minute: Int,
        callback: (Long, Int, Int) -> Unit
    )

    fun setDateTime(dateTime: String)

    fun updateSettings(settings: BookingSettingsModel)
    @StateStrategyType(SkipStrategy::class)
    fun showDateTimePickerDialog(values: List<String>, selectedIndex: Int)
    fun onQrBooking()
}
