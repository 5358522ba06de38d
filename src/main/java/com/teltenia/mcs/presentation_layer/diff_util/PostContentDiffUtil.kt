package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.post_detail.PostItemContent

class PostContentDiffUtil : DiffUtil.ItemCallback<PostItemContent>() {
    /**
     * Items match by id; a changed field rebinds the row.
     */
    override fun areItemsTheSame(oldItem: PostItemContent, newItem: PostItemContent) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PostItemContent, newItem: PostItemContent) = oldItem == newItem
}
