/*
 * Shows order price rows. Lists of OrderPricesViewHolder.Model are submitted through ListAdapter
 * and compared by OrderPricesDiffUtil. Each holder wraps an ItemPriceBinding that is created once
 * and refilled on every bind.
 */
package com.teltenia.mcs.presentation_layer.adapter.food

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.databinding.ItemPriceBinding
import com.teltenia.mcs.presentation_layer.diff_util.OrderPricesDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.OrderPricesViewHolder

class OrderPricesAdapter : ListAdapter<OrderPricesViewHolder.Model, OrderPricesViewHolder>(OrderPricesDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderPricesViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemPriceBinding.inflate(layoutInflater, parent, false)
        return OrderPricesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderPricesViewHolder, position: Int) {
        // getItem reads from the most recently committed list, so a position is valid only within
        // that list's size.
        holder.bind(getItem(position))
    }
}
