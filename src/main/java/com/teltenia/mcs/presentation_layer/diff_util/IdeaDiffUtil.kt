package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.bank_idea.IdeaItem

class IdeaDiffUtil : DiffUtil.ItemCallback<IdeaItem>() {
    /**
     * Items match by id; a changed field rebinds the row.
     */
    override fun areItemsTheSame(oldItem: IdeaItem, newItem: IdeaItem) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: IdeaItem, newItem: IdeaItem) = oldItem == newItem
}
