/*
 * Checks scanned text against the format expected for the key and then either navigates to the
 * matching screen or asks the view to report an invalid code. Every branch validates only by the
 * number of parts after a split.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.scan_qr_code

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.handling_info.HandlingInfoFragment
import com.teltenia.mcs.presentation_layer.screen.qr_inspection.QrInspectionFragment
import com.teltenia.mcs.presentation_layer.screen.qr_work.QrWorkFragment

@InjectViewState
class ScanQrcodePresenter : BaseFragmentPresenter<ScanQrcodeView>() {
    fun processQrCode(text: String, key: String) {
        when (key) {
            ScanQrCodeType.QR_WORK.name -> {
                // The text is split at the first space only. "A12 Pump" becomes ["A12", "Pump"]
                // and is accepted. "A-12 Pump" is rejected for the hyphen, and "A12" alone gives
                // one part and is rejected.
                val list = text.split(" ", limit = 2)
                val isNewFormatQr = !list.first().contains("-")
                if (isValidQr(list) && isNewFormatQr) {
                    router.navigateTo(QrWorkFragment.getScreen(text))
                } else {
                    viewState.invalidQrCode()
                }
            }
            ScanQrCodeType.QR_INSPECTION.name -> {
                // The separator includes the spaces. "X | Y" passes, "X|Y" yields one part, and "X
                // | Y | Z" yields three, so both of those fail.
                val list = text.split(" | ")
                if (isValidQr(list)) {
                    router.navigateTo(QrInspectionFragment.getScreen(text))
                } else {
                    viewState.invalidQrCode()
                }
            }
            else -> {
                // A bare pipe is the separator, so "X|Y" passes. "X | Y" also passes, with its
                // spaces kept in the parts.
                val list = text.split("|")
                if (isValidQr(list)) {
                    // The scanner screen is closed before the handling-info screen is opened, so
                    // going back does not return to the scanner.
                    router.exit()
                    router.navigateTo(HandlingInfoFragment.getScreen(text))
                } else {
                    viewState.invalidQrCode()
                }
            }
        }
    }

    /**
     * Empty parts still count, so "|" in the fallback branch splits into ["", ""] and passes.
     */
    private fun isValidQr(text: List<String>): Boolean {
        return text.size == 2
    }
}
