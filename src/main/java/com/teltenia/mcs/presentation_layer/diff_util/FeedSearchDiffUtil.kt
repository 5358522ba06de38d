/*
 * Diffs FeedSearchModel rows through DiffUtil by equality in both checks, so a result whose fields
 * change is replaced as a new row rather than rebound.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.feed_search.FeedSearchModel

class FeedSearchDiffUtil : DiffUtil.ItemCallback<FeedSearchModel>() {
    override fun areItemsTheSame(oldItem: FeedSearchModel, newItem: FeedSearchModel) = oldItem == newItem

    override fun areContentsTheSame(oldItem: FeedSearchModel, newItem: FeedSearchModel) = oldItem == newItem
}
