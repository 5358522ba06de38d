/*
 * Supplies the Moxy view-state object for QrScannerPresenter, creating a new QrScannerView$$State
 * on each getViewState call.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.qr_scanner

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `QrScannerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `QrScannerView$$State`()
    }
}
