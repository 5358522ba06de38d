/*
 * Declares the screen-specific calls of the filter text picker on top of those inherited from
 * BaseFragmentView. The interface-level AddToEndSingleStrategy annotation makes each of these
 * calls keep only its latest invocation for replay.
 */
package com.teltenia.mcs.presentation_layer.screen.filter.filter_item_text_picker

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.feed.FilterItem
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface FilterItemTextPickerView : BaseFragmentView {

    fun updateList(list: List<FilterItem>, checkedList: List<FilterItem>)

    fun updateCheckedButtonText(count: Int, text: String)

    fun setResetButtonVisibility(visible: Boolean)
}
