/*
 * Declares what the QR work screen's presenter can tell its view, adding a user number text to the
 * shared fragment view calls.
 */
package com.teltenia.mcs.presentation_layer.screen.qr_work

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface QrWorkView: BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUserNumber(text: String)

}
