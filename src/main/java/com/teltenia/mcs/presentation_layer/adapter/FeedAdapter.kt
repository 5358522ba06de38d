/*
 * Shows a mixed feed whose view type encodes both the item's FeedType and, for community and blog
 * items, its place in a run of neighbouring items of the same type. onCreateViewHolder reads the
 * view type back as a FeedType ordinal. Rows come from the list field, which setData replaces
 * before it redraws all rows. The listener is passed to each holder on bind, and getItemData
 * exposes items by position.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.enums.FeedType
import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.data_layer.model.feed.FeedModel
import com.teltenia.mcs.presentation_layer.diff_util.FeedDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.FeedViewHolder

class FeedAdapter :
    ListAdapter<FeedModel, FeedViewHolder>(FeedDiffUtil()) {

    private var list: List<FeedModel> = emptyList()
    private var listener: FeedViewHolder.ViewHolderListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FeedViewHolder = FeedViewHolder.create(parent, FeedType.values()[viewType])

    override fun onBindViewHolder(holder: FeedViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    override fun getItem(position: Int): FeedModel = list[position]

    override fun getItemCount(): Int = list.size

    /**
     * For community or blog items, getByViewHolderType picks a FeedType for the item's position in
     * its run, and that type's ordinal becomes the view type. Every other type uses its own
     * ordinal. Either way the result indexes FeedType.values() in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val type = getItem(position).getType()
        return when {
            type.isCommunity() || type.isBlog() -> {
                type.getByViewHolderType(getViewHolderType(position)).ordinal
            }
            else -> {
                type.ordinal
            }
        }
    }

    /**
     * Finds the item's place in its run of same-typed neighbours: FIRST_LAST if it stands alone,
     * FIRST if it opens a run, LAST if it closes one, MIDDLE otherwise. Trace for types A, A, B,
     * A: position 0 is FIRST because the next item matches. Position 1 is LAST because the next
     * item differs. Positions 2 and 3 are both FIRST_LAST.
     */
    private fun getViewHolderType(
        position: Int
    ): ViewHolderType {
        val listSize = itemCount
        val currentItem = getItem(position)
        return when(position == 0) {
            true -> when(listSize > position + 1) {
                true -> when(currentItem.getType() != getItem(position + 1).getType()) {
                    true -> ViewHolderType.FIRST_LAST
                    else -> ViewHolderType.FIRST
                }
                else -> ViewHolderType.FIRST_LAST
            }
            else -> when(currentItem.getType() != getItem(position - 1).getType()) {
                true -> when(listSize > position + 1) {
                    true -> when(currentItem.getType() != getItem(position + 1).getType()) {
                        true -> ViewHolderType.FIRST_LAST
                        else -> ViewHolderType.FIRST
                    }
                    else -> ViewHolderType.FIRST_LAST
                }
                else -> when(position == itemCount - 1) {
                    true -> ViewHolderType.LAST
                    else -> when(currentItem.getType() != getItem(position + 1).getType()) {
                        true -> ViewHolderType.LAST
                        else -> ViewHolderType.MIDDLE
                    }
                }
            }
        }
    }

    fun setData(newList: List<FeedModel>) {
        list = newList
        notifyDataSetChanged()
    }

    fun setListener(listener: FeedViewHolder.ViewHolderListener?) {
        this.listener = listener
    }

    fun getItemData(position: Int): FeedModel {
        return getItem(position)
    }
}
