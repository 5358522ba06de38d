/*
 * Declares the name picker's view contract: both methods are marked AddToEndSingleStrategy, so the
 * view state keeps only the latest filter list and button state to replay to an attached view.
 */
package com.teltenia.mcs.presentation_layer.screen.name_picker

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.adapter.name_picker_adapter.NamePickerModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface NamePickerView : BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateFiltersList(namePickerModelList: List<NamePickerModel>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateApplyButtonState(enabled: Boolean)

}
