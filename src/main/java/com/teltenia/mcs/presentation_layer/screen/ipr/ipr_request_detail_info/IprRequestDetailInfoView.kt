/*
 * Declares the contract of the IPR request detail screen on top of BaseFragmentView; updateView
 * and setError use AddToEndSingleStrategy, so only the latest call of each is kept for replay.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_request_detail_info

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.ppe.PPERequestModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface IprRequestDetailInfoView : BaseFragmentView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateView(ppeRequestModel: PPERequestModel)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setError(error: String?)
}
