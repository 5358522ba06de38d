/*
 * Supplies diff rules for AttachEmployeeItem lists, so an entry whose fields change keeps its
 * position and is rebound instead of being removed and reinserted.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.attach_employee.AttachEmployeeItem

class AttachEmployeeItemDiffUtil : DiffUtil.ItemCallback<AttachEmployeeItem>() {
    /**
     * Items match by id; a changed field rebinds the row.
     */
    override fun areItemsTheSame(oldItem: AttachEmployeeItem, newItem: AttachEmployeeItem) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: AttachEmployeeItem, newItem: AttachEmployeeItem) = oldItem == newItem
}
