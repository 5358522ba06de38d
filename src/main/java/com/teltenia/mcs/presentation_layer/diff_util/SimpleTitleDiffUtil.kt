package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

class SimpleTitleDiffUtil<T : SimpleTitleVH.Data<T>> : DiffUtil.ItemCallback<T>() {
    /**
     * Rows match by their simple-title id; any other change rebinds the row.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem.simpleTitleId == newItem.simpleTitleId

    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}
