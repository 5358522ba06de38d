/*
 * Shows feed comments in one holder type, binding each with the listener last set. It keeps its
 * own list and overrides getItem and getItemCount, so setData, not submitList, decides the rows,
 * and each call redraws all of them.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.model.feed.Comment
import com.teltenia.mcs.presentation_layer.diff_util.CommentDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.CommentsViewHolder

class CommentsAdapter : ListAdapter<Comment, CommentsViewHolder>(CommentDiffUtil()) {

    private var list: List<Comment> = emptyList()
    private var listener: CommentsViewHolder.ViewHolderListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentsViewHolder =
        CommentsViewHolder.create(parent)

    override fun onBindViewHolder(holder: CommentsViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    override fun getItem(position: Int): Comment = list[position]

    override fun getItemCount(): Int = list.size

    fun setData(newList: List<Comment>) {
        list = newList
        notifyDataSetChanged()
    }

    /**
     * Passing null means rows bound afterwards receive no listener.
     */
    fun setListener(listener: CommentsViewHolder.ViewHolderListener?) {
        this.listener = listener
    }
}
