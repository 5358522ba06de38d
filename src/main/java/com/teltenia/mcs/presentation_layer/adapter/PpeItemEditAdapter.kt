/*
 * Shows PPE items in editable rows, passing each item and the shared listener to
 * PpeItemEditViewHolder.bind. Rows are read from list, which setData replaces before redrawing
 * every row. Until then the list is empty and no rows show.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.model.ppe.PPEItem
import com.teltenia.mcs.presentation_layer.diff_util.PpeItemDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.PpeItemEditViewHolder

class PpeItemEditAdapter : ListAdapter<PPEItem, PpeItemEditViewHolder>(PpeItemDiffUtil()) {

    /**
     * Starts null, so rows bound before setListener receive a null listener. setListener itself
     * only accepts a non-null value.
     */
    private var listener: PpeItemEditViewHolder.ViewHolderListener? = null
    private var list: List<PPEItem>

    init {
        list = ArrayList()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PpeItemEditViewHolder {
        return PpeItemEditViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: PpeItemEditViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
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

    fun setListener(listener: PpeItemEditViewHolder.ViewHolderListener) {
        this.listener = listener
    }
}
