package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.feed.Comment

class CommentDiffUtil : DiffUtil.ItemCallback<Comment>() {
    /**
     * Items match by id; a changed field rebinds the row.
     */
    override fun areItemsTheSame(oldItem: Comment, newItem: Comment) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Comment, newItem: Comment) = oldItem == newItem
}
