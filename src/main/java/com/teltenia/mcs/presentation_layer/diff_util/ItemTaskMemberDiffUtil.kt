/*
 * Diffs ItemTaskMember rows through DiffUtil by equality in both checks, so a member with any
 * changed field becomes a new row.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.doc.ItemTaskMember

class ItemTaskMemberDiffUtil : DiffUtil.ItemCallback<ItemTaskMember>() {
    override fun areItemsTheSame(oldItem: ItemTaskMember, newItem: ItemTaskMember) = oldItem == newItem

    override fun areContentsTheSame(oldItem: ItemTaskMember, newItem: ItemTaskMember) = oldItem == newItem
}
