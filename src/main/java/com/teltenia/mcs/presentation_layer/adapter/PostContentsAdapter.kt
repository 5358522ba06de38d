/*
 * Shows the content blocks of a post, each PostItemContent drawn by a ViewHolder built for its
 * PostContentType. getItemViewType returns the type's ordinal and onCreateViewHolder turns that
 * number back into the enum through the cached values() array. Items are read from list, which
 * setData replaces before calling submitList.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.enums.PostContentType
import com.teltenia.mcs.data_layer.model.post_detail.PostItemContent
import com.teltenia.mcs.presentation_layer.diff_util.PostContentDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.PostContentViewHolder

class PostContentsAdapter : ListAdapter<PostItemContent, PostContentViewHolder>(PostContentDiffUtil()) {

    private lateinit var list: List<PostItemContent>
    private var listener: PostContentViewHolder.ViewHolderListener? = null
    /**
     * values() is in declaration order, so index n holds the constant whose ordinal is n. The
     * array is created once here instead of on every view creation.
     */
    private val postContentTypes = PostContentType.values()

    init {
        list = ArrayList()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PostContentViewHolder {
        return PostContentViewHolder.create(parent, postContentTypes[viewType])
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].postContentType.ordinal
    }

    override fun onBindViewHolder(holder: PostContentViewHolder, position: Int) {
        holder.bind(list[position], listener)
    }

    override fun getItem(position: Int): PostItemContent {
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setData(newList: List<PostItemContent>) {
        list = newList
        submitList(newList)
    }

    fun setListener(listener: PostContentViewHolder.ViewHolderListener?) {
        this.listener = listener
    }
}
