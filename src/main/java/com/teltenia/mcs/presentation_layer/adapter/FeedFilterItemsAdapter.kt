/*
 * Shows filter items with checkboxes, giving each row a FIRST, MIDDLE, LAST or FIRST_LAST type by
 * position so the list's ends can be drawn apart. The adapter acts as each holder's listener.
 * onCheckedChanged updates the checked list and forwards it to the outside AdapterListener.
 * updateList must supply both the items and the initial checked list.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.data_layer.model.feed.FilterItem
import com.teltenia.mcs.presentation_layer.diff_util.FeedFilterItemDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.FeedFilterItemVH

class FeedFilterItemsAdapter :
    ListAdapter<FilterItem, FeedFilterItemVH>(FeedFilterItemDiffUtil()), FeedFilterItemVH.ViewHolderListener {

    interface AdapterListener {
        fun onCheckedListChanged(list: MutableList<FilterItem>)
    }

    private val viewHolderTypes = ViewHolderType.values()
    private var listener: AdapterListener? = null
    /**
     * Checked state is decided by membership here, found with contains, so it relies on FilterItem
     * equality.
     */
    private var checkedList = mutableListOf<FilterItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedFilterItemVH =
        FeedFilterItemVH.create(parent, viewHolderTypes[viewType])

    override fun onBindViewHolder(holder: FeedFilterItemVH, position: Int) {
        val item = getItem(position)
        holder.bind(item, checkedList.contains(item), this)
    }

    override fun getItemViewType(position: Int): Int {
        return getViewHolderType(position).ordinal
    }

    /**
     * Unchecking removes only the first equal entry. The listener receives this same mutable list,
     * not a copy.
     */
    override fun onCheckedChanged(item: FilterItem, isChecked: Boolean) {
        if (isChecked) {
            checkedList.add(item)
        } else {
            checkedList.remove(item)
        }
        listener?.onCheckedListChanged(checkedList)
    }

    /**
     * The caller's checked list is kept by reference, so later check changes also alter it.
     * notifyDataSetChanged rebinds visible rows so their check marks follow the new list even
     * where the diff finds no change.
     */
    fun updateList(list: List<FilterItem>, checkedList: MutableList<FilterItem>) {
        this.checkedList = checkedList
        submitList(list)
        notifyDataSetChanged()
    }

    fun setListener(listener: AdapterListener) {
        this.listener = listener
    }

    /**
     * Example: one item gives FIRST_LAST. Three items give FIRST, MIDDLE, LAST.
     */
    private fun getViewHolderType(position: Int) = when {
        (position == 0 && position == itemCount - 1) -> {
            ViewHolderType.FIRST_LAST
        }
        (position == 0) -> {
            ViewHolderType.FIRST
        }
        (position == itemCount - 1) -> {
            ViewHolderType.LAST
        }
        else -> {
            ViewHolderType.MIDDLE
        }
    }
}
