/*
 * Declares the calls a presenter makes on the QR scanner screen beyond those of BaseFragmentView.
 * The class annotation makes the view state keep only the latest call of each method for replay.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.qr_scanner

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface QrScannerView : BaseFragmentView {
    fun showInfoDialog(status: InfoDialog.Status, title: String, message: String?)
    fun showBookingConfirmDialog(confirmationDetails: String)
    fun showProgressBar()
    fun hideProgressBar()
}
