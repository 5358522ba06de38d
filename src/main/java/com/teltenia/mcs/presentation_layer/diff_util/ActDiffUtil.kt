package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.environmental_control.ActModel

class ActDiffUtil : DiffUtil.ItemCallback<ActModel>() {
    /**
     * Items match by id; a changed field rebinds the row.
     */
    override fun areItemsTheSame(oldItem: ActModel, newItem: ActModel) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ActModel, newItem: ActModel) = oldItem == newItem
}
