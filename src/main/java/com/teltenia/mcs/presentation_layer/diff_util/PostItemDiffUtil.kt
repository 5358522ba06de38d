/*
 * Diffs PostItem rows through DiffUtil by equality alone, so a post with any changed field becomes
 * a new row.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.post_detail.PostItem

class PostItemDiffUtil : DiffUtil.ItemCallback<PostItem>() {
    override fun areItemsTheSame(oldItem: PostItem, newItem: PostItem) = oldItem == newItem

    override fun areContentsTheSame(oldItem: PostItem, newItem: PostItem) = oldItem == newItem
}
