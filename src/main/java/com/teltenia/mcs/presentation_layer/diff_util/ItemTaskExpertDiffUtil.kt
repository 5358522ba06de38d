package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.doc.ExpertInfo

class ItemTaskExpertDiffUtil : DiffUtil.ItemCallback<ExpertInfo>() {
    /**
     * Items match by id; a changed field rebinds the row.
     */
    override fun areItemsTheSame(oldItem: ExpertInfo, newItem: ExpertInfo) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ExpertInfo, newItem: ExpertInfo) = oldItem == newItem
}
