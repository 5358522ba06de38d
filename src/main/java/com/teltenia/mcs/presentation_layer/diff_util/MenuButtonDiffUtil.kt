/*
 * Diffs any MenuButtonViewHolder.Data type for RecyclerView: rows pair by menuButtonId, and equals
 * on the whole item decides whether a paired row is rebound.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.presentation_layer.view_holder.MenuButtonViewHolder

class MenuButtonDiffUtil<T : MenuButtonViewHolder.Data<T>> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem.menuButtonId == newItem.menuButtonId

    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}
