/*
 * Shows a group of menu buttons of any Data subtype, with each row's view type marking it as
 * first, middle, last or the only row. setData replaces the list by reference and redraws all
 * rows; binding, lookup and counting read that list, not the differ's.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.data_layer.enums.ViewHolderType.FIRST
import com.teltenia.mcs.data_layer.enums.ViewHolderType.FIRST_LAST
import com.teltenia.mcs.data_layer.enums.ViewHolderType.LAST
import com.teltenia.mcs.data_layer.enums.ViewHolderType.MIDDLE
import com.teltenia.mcs.presentation_layer.diff_util.MenuButtonDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.MenuButtonViewHolder
import com.teltenia.mcs.presentation_layer.view_holder.MenuButtonViewHolder.Data
import com.teltenia.mcs.presentation_layer.view_holder.MenuButtonViewHolder.VHListener

class MenuButtonsAdapter<T : Data<T>> :
    ListAdapter<T, MenuButtonViewHolder<T>>(MenuButtonDiffUtil()) {

    private var list: List<T> = listOf()
    private var listener: VHListener<T>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuButtonViewHolder<T> {
        return MenuButtonViewHolder.create(parent, ViewHolderType.getType(viewType))
    }

    override fun getItemViewType(position: Int): Int {
        return ViewHolderType.getIntValue(getViewHolderType(position))
    }

    override fun onBindViewHolder(holder: MenuButtonViewHolder<T>, position: Int) {
        // Reads the private list directly; the listener is still null if setListener has not been
        // called.
        holder.bind(list[position], listener)
    }

    override fun getItem(position: Int): T = list[position]

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * One item gives FIRST_LAST; three give FIRST, MIDDLE, LAST at positions 0, 1, 2; two give
     * FIRST then LAST. An empty list never reaches this method, since there are no positions to
     * query.
     */
    private fun getViewHolderType(position: Int): ViewHolderType {

        val arrSize = itemCount

        return when {
            arrSize == 1 -> FIRST_LAST
            position == 0 -> FIRST
            position == arrSize - 1 -> LAST
            else -> MIDDLE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newList: List<T>) {
        list = newList
        notifyDataSetChanged()
    }

    fun setListener(listener: VHListener<T>) {
        this.listener = listener
    }
}
