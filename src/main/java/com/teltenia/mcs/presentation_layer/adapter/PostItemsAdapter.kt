/*
 * Shows post items with a ViewHolder chosen per PostItemType, reading every position from
 * ListAdapter's currentList. What is drawn therefore follows the list that submitList has
 * committed after diffing with PostItemDiffUtil.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.model.post_detail.PostItem
import com.teltenia.mcs.data_layer.model.post_detail.PostItemType
import com.teltenia.mcs.presentation_layer.diff_util.PostItemDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.PostItemViewHolder

class PostItemsAdapter : ListAdapter<PostItem, PostItemViewHolder>(PostItemDiffUtil()) {

    private var listener: PostItemViewHolder.Listener? = null
    /**
     * Indexed by the ordinal from getItemViewType; for example, the constant with ordinal 2 comes
     * back as postContentTypes[2] in onCreateViewHolder.
     */
    private val postContentTypes = PostItemType.values()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PostItemViewHolder {
        return PostItemViewHolder.create(parent, postContentTypes[viewType])
    }

    override fun getItemViewType(position: Int): Int {
        return currentList[position].postItemType.ordinal
    }

    override fun onBindViewHolder(holder: PostItemViewHolder, position: Int) {
        // The listener is read at bind time, so a listener set later reaches rows when they are
        // next bound.
        holder.bind(currentList[position], listener)
    }

    override fun getItem(position: Int): PostItem {
        return currentList[position]
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    fun setData(newList: List<PostItem>) {
        submitList(newList)
    }

    fun setListener(listener: PostItemViewHolder.Listener?) {
        this.listener = listener
    }
}
