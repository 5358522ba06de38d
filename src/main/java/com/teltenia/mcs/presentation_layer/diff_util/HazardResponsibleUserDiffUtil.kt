/*
 * Diffs the BitrixUser rows of responsible users by equality alone, so any changed field gives a
 * new row.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.BitrixUser

class HazardResponsibleUserDiffUtil : DiffUtil.ItemCallback<BitrixUser>() {
    override fun areItemsTheSame(oldItem: BitrixUser, newItem: BitrixUser) = oldItem == newItem

    override fun areContentsTheSame(oldItem: BitrixUser, newItem: BitrixUser) = oldItem == newItem
}
