/*
 * Navigates away from the confirmation screen through the inherited router. closeFragment exits
 * one screen, and close exits and then returns to the scanner screen for the given scan type.
 */
package com.teltenia.mcs.presentation_layer.screen.qr_work_confirm

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.scan_qr_code.ScanQrCodeType
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.scan_qr_code.ScanQrcodeFragment

@InjectViewState
class QrWorkConfirmPresenter : BaseFragmentPresenter<QrWorkConfirmView>() {
    fun close(qrScanQrCodeType: ScanQrCodeType) {
        closeFragment()
        router.backTo(
            ScanQrcodeFragment.getScreen(
                when (qrScanQrCodeType) {
                    ScanQrCodeType.QR_WORK -> "qr_work"
                    ScanQrCodeType.QR_INSPECTION -> "qr_inspection"
                }

            )
        )
    }

    fun closeFragment() {
        router.exit()
    }
}
