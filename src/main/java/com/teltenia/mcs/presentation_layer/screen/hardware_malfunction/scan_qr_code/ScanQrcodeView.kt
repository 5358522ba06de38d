/*
 * Extends the base fragment view with one call, invalidQrCode, whose queued command keeps only its
 * newest entry for views attaching later.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.scan_qr_code

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface ScanQrcodeView : BaseFragmentView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun invalidQrCode()
}
