/*
 * Diffs the items of a post being composed through DiffUtil: id pairs old and new
 * CreatePostContentItem entries, and equals on the whole item decides whether that row is rebound.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.create_post.CreatePostContentItem

class CreatePostContentItemDiffUtil : DiffUtil.ItemCallback<CreatePostContentItem>() {
    /**
     * Items match by id; a changed field rebinds the row.
     */
    override fun areItemsTheSame(oldItem: CreatePostContentItem, newItem: CreatePostContentItem) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CreatePostContentItem, newItem: CreatePostContentItem) = oldItem == newItem
}
