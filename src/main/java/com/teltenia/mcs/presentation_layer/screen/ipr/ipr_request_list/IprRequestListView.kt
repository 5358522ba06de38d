/*
 * Adds commands for the request list screen to the base fragment view; each uses the
 * add-to-end-single strategy, so the view state keeps only the latest call of each and replays it
 * to a view that attaches.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_request_list

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.ppe.PPERequestModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface IprRequestListView : BaseFragmentView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateList(list: List<PPERequestModel>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setNewRequestButtonVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setError(errorText: String?)
}
