/*
 * Diffs PlatformsScreenItem rows through DiffUtil by equality in both checks, so an item with any
 * changed field is removed and a new one inserted.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.platforms.PlatformsScreenItem

class PlatformsDiffUtils : DiffUtil.ItemCallback<PlatformsScreenItem>() {
    override fun areItemsTheSame(oldItem: PlatformsScreenItem, newItem: PlatformsScreenItem) = oldItem == newItem

    override fun areContentsTheSame(oldItem: PlatformsScreenItem, newItem: PlatformsScreenItem) = oldItem == newItem
}
