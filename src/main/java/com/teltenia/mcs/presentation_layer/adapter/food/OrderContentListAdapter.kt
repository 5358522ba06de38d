/*
 * Feeds order content rows into a RecyclerView. A caller submits lists of
 * OrderContentViewHolder.Model, and OrderContentDiffUtil decides which rows changed. Each holder
 * inflates one ItemOrderRowBinding when it is created, then gets the model at its position on
 * every bind.
 */
package com.teltenia.mcs.presentation_layer.adapter.food

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.databinding.ItemOrderRowBinding
import com.teltenia.mcs.presentation_layer.diff_util.OrderContentDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.OrderContentViewHolder

class OrderContentListAdapter : ListAdapter<OrderContentViewHolder.Model, OrderContentViewHolder>(OrderContentDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderContentViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches each row to its parent itself.
        val binding = ItemOrderRowBinding.inflate(layoutInflater, parent, false)
        return OrderContentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderContentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
