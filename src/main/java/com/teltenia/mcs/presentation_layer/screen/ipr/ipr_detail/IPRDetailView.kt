/*
 * Adds updateView to the base view calls; AddToEndSingleStrategy keeps only its latest call
 * queued, so that call is replayed on every attach.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_detail

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.ppe.PPEModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface IPRDetailView : BaseFragmentView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateView(ppeModel: PPEModel)
}
