/*
 * Supplies Moxy with the view state for ScanQrcodePresenter, returning a new ScanQrcodeView$$State
 * on each call.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.scan_qr_code

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ScanQrcodePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ScanQrcodeView$$State`()
    }
}
