package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.zni_statuses.ZniLinkedTask

class ZniLinkedTasksDiffUtil : DiffUtil.ItemCallback<ZniLinkedTask>() {
    /**
     * Items match by id; a changed field rebinds the row.
     */
    override fun areItemsTheSame(oldItem: ZniLinkedTask, newItem: ZniLinkedTask) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ZniLinkedTask, newItem: ZniLinkedTask) = oldItem == newItem
}
