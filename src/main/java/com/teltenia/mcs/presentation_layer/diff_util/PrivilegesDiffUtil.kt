/*
 * Diffs PrivilegesViewHolder.Model rows through DiffUtil by equality in both checks, so a
 * privilege entry with any changed field is removed and reinserted as a new row.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.presentation_layer.view_holder.PrivilegesViewHolder

class PrivilegesDiffUtil : DiffUtil.ItemCallback<PrivilegesViewHolder.Model>() {
    override fun areItemsTheSame(oldItem: PrivilegesViewHolder.Model, newItem: PrivilegesViewHolder.Model) = oldItem == newItem

    override fun areContentsTheSame(oldItem: PrivilegesViewHolder.Model, newItem: PrivilegesViewHolder.Model) = oldItem == newItem
}
