/*
 * Lists PPE requests in a RecyclerView: setData swaps in the caller's list by reference and
 * redraws all rows, and each bind passes the item and the current listener to the view holder.
 * Lookup and counting read that list, not the differ's list, so submitList is not used.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.model.ppe.PPERequestModel
import com.teltenia.mcs.presentation_layer.diff_util.PPERequestDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.PPERequestViewHolder

class PPERequestAdapter: ListAdapter<PPERequestModel, PPERequestViewHolder>(PPERequestDiffUtil()) {

    private var list: List<PPERequestModel> = listOf()
    /**
     * May be null, including after setListener(null); it is passed to each bind as it is.
     */
    private var listener: PPERequestViewHolder.ViewHolderListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PPERequestViewHolder {
        return PPERequestViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: PPERequestViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    override fun getItem(position: Int): PPERequestModel {
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newList: List<PPERequestModel>) {
        list = newList
        notifyDataSetChanged()
    }

    fun setListener(listener: PPERequestViewHolder.ViewHolderListener?) {
        this.listener = listener
    }
}
