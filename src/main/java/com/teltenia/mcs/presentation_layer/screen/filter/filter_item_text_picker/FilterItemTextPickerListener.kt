/*
 * Callback that receives the checked filter items when the user applies the picker.
 */
package com.teltenia.mcs.presentation_layer.screen.filter.filter_item_text_picker

import com.teltenia.mcs.data_layer.model.feed.FilterItem

interface FilterItemTextPickerListener {
    fun onItemsSelected(items: MutableList<FilterItem>)
}
