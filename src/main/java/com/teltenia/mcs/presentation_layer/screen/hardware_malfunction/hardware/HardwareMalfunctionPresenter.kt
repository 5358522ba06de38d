/*
 * Handles actions for the hardware malfunction fragment. Its one action uses the router from
 * BaseFragmentPresenter to push the scan QR code screen onto the navigation stack.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.hardware

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.scan_qr_code.ScanQrcodeFragment

@InjectViewState
class HardwareMalfunctionPresenter : BaseFragmentPresenter<HardwareMalfunctionView>() {

    fun openScanQrcodeScreen() {
        router.navigateTo(ScanQrcodeFragment.getScreen())
    }
}
