/*
 * Shows feed search results through ListAdapter's own list. The list is filled with submitList, so
 * FeedSearchDiffUtil works out which rows changed. Each item's FeedSearchType ordinal is its view
 * type and picks the holder layout. The optional listener is passed to each holder when it is
 * bound.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.enums.FeedSearchType
import com.teltenia.mcs.data_layer.model.feed_search.FeedSearchModel
import com.teltenia.mcs.presentation_layer.diff_util.FeedSearchDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.FeedSearchViewHolder

class FeedSearchAdapter :
    ListAdapter<FeedSearchModel, FeedSearchViewHolder>(FeedSearchDiffUtil()) {

    /**
     * Cached enum values. Their index matches the ordinal returned by getItemViewType.
     */
    private val types = FeedSearchType.values()
    private var listener: FeedSearchViewHolder.ViewHolderListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FeedSearchViewHolder = FeedSearchViewHolder.create(parent, types[viewType])

    override fun onBindViewHolder(holder: FeedSearchViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, listener)
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).getFeedSearchType().ordinal
    }

    fun setData(newList: List<FeedSearchModel>) {
        this.submitList(newList)
    }

    fun setListener(listener: FeedSearchViewHolder.ViewHolderListener?) {
        this.listener = listener
    }
}
