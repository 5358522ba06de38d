/*
 * Declares what the presenter can ask of the id-name selection screen. The list update is queued
 * so that a reattached view gets the latest list again.
 */
package com.teltenia.mcs.presentation_layer.screen.selection_list.selection_list_id_name

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface SelectionListIdNameView : BaseFragmentView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateList(list: List<IdNameModel>)
}
