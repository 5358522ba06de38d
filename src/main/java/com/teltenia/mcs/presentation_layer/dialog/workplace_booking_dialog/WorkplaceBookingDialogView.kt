/*
 * Declares the calls a presenter can make on the workplace booking dialog, on top of those it
 * inherits through BaseView. `WorkplaceBookingDialogView$$State` wraps each call in a command so
 * it can be stored and replayed to an attached view.
 */
package com.teltenia.mcs.presentation_layer.dialog.workplace_booking_dialog

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel
import com.teltenia.mcs.presentation_layer.base.BaseView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

/**
 * Unless a method overrides it, each call is stored in the view state, and a later call of the
 * same method replaces the earlier one, so a view that attaches later gets only the latest value.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface WorkplaceBookingDialogView : BaseView {
    fun showPlaceReserved(items: List<WorkplaceReservationModel>)
    fun showPlaceEmpty()
    fun showPlaceBookingMy()
    fun hideConfirmButton()
    fun setBookButtonProgressVisibility(isVisible: Boolean)
    fun setConfirmButtonProgressVisibility(isVisible: Boolean)
    fun setCancelButtonProgressVisibility(isVisible: Boolean)
    /**
     * message defaults to null, so a caller can hide the error without passing text.
     */
    fun setErrorVisibility(isVisible: Boolean, message: String? = null)
    fun setReservationButtonEnabled(isEnabled: Boolean)
    /**
     * showMessage, showInfoDialog and hide are one-off calls that are never stored. If no view is
     * attached when they are made, they are lost.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showMessage(message: String)
    @StateStrategyType(SkipStrategy::class)
    fun showInfoDialog(status: InfoDialog.Status, title: String? = null, description: String? = null)
    @StateStrategyType(SkipStrategy::class)
    fun hide()
}
