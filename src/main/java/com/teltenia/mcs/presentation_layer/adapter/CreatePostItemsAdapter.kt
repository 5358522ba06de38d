/*
 * Shows the content items of a post being created, building each row from the kind of item it
 * holds. getItemViewType returns the ordinal of the item's CreatePostContentVH.Type.
 * onCreateViewHolder maps that ordinal back to the enum through the cached values array. The list
 * is held locally and replaced whole by setData.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.model.create_post.CreatePostContentItem
import com.teltenia.mcs.presentation_layer.diff_util.CreatePostContentItemDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.CreatePostContentVH

class CreatePostItemsAdapter :
    ListAdapter<CreatePostContentItem, CreatePostContentVH>(CreatePostContentItemDiffUtil()) {

    private var listener: CreatePostContentVH.Listener? = null
    private var list: List<CreatePostContentItem> = emptyList()
    /**
     * Cached once, because values() builds a new array on every call; indexed by ordinal in
     * onCreateViewHolder.
     */
    private val postContentTypes = CreatePostContentVH.Type.values()


    override fun getItem(position: Int) = list[position]

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreatePostContentVH {
        return CreatePostContentVH.create(parent, postContentTypes[viewType])
    }

    /**
     * Example: an item whose type is the third enum constant gives view type 2, and
     * postContentTypes[2] returns that constant.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    override fun onBindViewHolder(holder: CreatePostContentVH, position: Int) {
        holder.bind(getItem(position), listener)
    }

    /**
     * Keeps the caller's list reference as is. notifyDataSetChanged rebinds every row, since no
     * diff runs.
     */
    fun setData(newList: List<CreatePostContentItem>) {
        list = newList
        notifyDataSetChanged()
    }


    fun setListener(listener: CreatePostContentVH.Listener?) {
        this.listener = listener
    }
}
