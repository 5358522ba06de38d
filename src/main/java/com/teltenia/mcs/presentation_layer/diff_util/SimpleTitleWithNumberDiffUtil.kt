/*
 * Diffs any SimpleTitleWithNumberVH.Data type for RecyclerView: rows pair by
 * simpleTitleWithNumberId, and equals on the whole item decides whether a paired row is rebound,
 * for example after its number changes.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleWithNumberVH

class SimpleTitleWithNumberDiffUtil<T : SimpleTitleWithNumberVH.Data<T>> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) =
        oldItem.simpleTitleWithNumberId == newItem.simpleTitleWithNumberId

    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}
