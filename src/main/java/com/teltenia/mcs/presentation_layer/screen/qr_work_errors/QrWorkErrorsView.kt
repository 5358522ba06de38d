/*
 * Declares the view contract that shows a list of RejectReason entries, on top of the shared
 * BaseFragmentView calls.
 */
package com.teltenia.mcs.presentation_layer.screen.qr_work_errors

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.qr_work_models.RejectReason
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface QrWorkErrorsView: BaseFragmentView {
    /**
     * A new call replaces the earlier queued one, so only the latest list is kept for replay.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setErrors(errors: List<RejectReason>)
}
