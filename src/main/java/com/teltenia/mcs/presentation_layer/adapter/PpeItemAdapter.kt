/*
 * Shows PPE items with a row style that depends on where each item sits: first, last, middle, or
 * both first and last for a single item. ViewHolderType.getIntValue turns the style into a view
 * type number, and ViewHolderType.getType turns it back. Items and count come from list, which
 * setData replaces before redrawing all rows.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.data_layer.model.ppe.PPEItem
import com.teltenia.mcs.presentation_layer.diff_util.PpeItemDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.PpeItemViewHolder

class PpeItemAdapter : ListAdapter<PPEItem, PpeItemViewHolder>(PpeItemDiffUtil()) {

    private var list = emptyList<PPEItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PpeItemViewHolder {
        return PpeItemViewHolder.create(parent, ViewHolderType.getType(viewType))
    }

    override fun onBindViewHolder(holder: PpeItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        val viewHolderType: ViewHolderType = getViewHolderType(position)
        return ViewHolderType.getIntValue(viewHolderType)
    }

    private fun getViewHolderType(position: Int): ViewHolderType {
        // This case is checked first because in a one-item list position 0 is both first and last.
        // With three items, positions 0, 1 and 2 give FIRST, MIDDLE and LAST.
        return if (position == 0 && position == list.size - 1) {
            ViewHolderType.FIRST_LAST
        } else if (position == 0) {
            ViewHolderType.FIRST
        } else if (position == list.size - 1) {
            ViewHolderType.LAST
        } else {
            ViewHolderType.MIDDLE
        }
    }

    override fun getItem(position: Int): PPEItem {
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setData(newList: List<PPEItem>) {
        list = newList
        notifyDataSetChanged()
    }
}
