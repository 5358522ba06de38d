package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.feed.FilterItem

class FeedFilterItemDiffUtil : DiffUtil.ItemCallback<FilterItem>() {
    /**
     * Items match by id; a changed field rebinds the row.
     */
    override fun areItemsTheSame(oldItem: FilterItem, newItem: FilterItem) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: FilterItem, newItem: FilterItem) = oldItem == newItem
}
