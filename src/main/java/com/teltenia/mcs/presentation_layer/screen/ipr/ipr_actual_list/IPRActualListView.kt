/*
 * Declares the view contract for the IPR actual list: the shared fragment view plus a list update
 * and an error text, each keeping only its latest call for replay.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_actual_list

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.ppe.PPEModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface IPRActualListView : BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateIPRView(list: List<PPEModel>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setError(error : String)
}
