/*
 * Diffs FeedModel rows by equality alone, so an edited feed entry is replaced as a new row rather
 * than rebound.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.feed.FeedModel

class FeedDiffUtil : DiffUtil.ItemCallback<FeedModel>() {
    override fun areItemsTheSame(oldItem: FeedModel, newItem: FeedModel) = oldItem == newItem

    override fun areContentsTheSame(oldItem: FeedModel, newItem: FeedModel) = oldItem == newItem
}
