/*
 * Lists idea items in a RecyclerView from a list held by reference: setData swaps it in and
 * redraws all rows, and each bind hands the item and the current listener to the view holder.
 * Lookup and counting use this list rather than the differ's list.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.model.bank_idea.IdeaItem
import com.teltenia.mcs.presentation_layer.diff_util.IdeaDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.IdeasViewHolder

class IdeasAdapter: ListAdapter<IdeaItem, IdeasViewHolder>(IdeaDiffUtil()) {

    private var list: List<IdeaItem> = listOf()
    private var listener: IdeasViewHolder.ViewHolderListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IdeasViewHolder {
        return IdeasViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: IdeasViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    override fun getItem(position: Int): IdeaItem {
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newList: List<IdeaItem>) {
        // The caller's list object is kept, not copied.
        list = newList
        notifyDataSetChanged()
    }

    fun setListener(listener: IdeasViewHolder.ViewHolderListener?) {
        this.listener = listener
    }
}
