/*
 * Diffs name picker entries by id; an entry whose other fields change is rebound in place when
 * equals differs.
 */
package com.teltenia.mcs.presentation_layer.adapter.name_picker_adapter

import androidx.recyclerview.widget.DiffUtil

class NamePickerDiffUtil : DiffUtil.ItemCallback<NamePickerModel>() {

    override fun areItemsTheSame(oldItem: NamePickerModel, newItem: NamePickerModel): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: NamePickerModel, newItem: NamePickerModel): Boolean = oldItem == newItem
}
