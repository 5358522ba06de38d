/*
 * Lists an order's feedback questions for display. OrderFeedbackQuestion items go through the same
 * OrderRatingDiffUtil that OrderRatingListAdapter uses. Each row is an OrderRatedItemBinding bound
 * with its question, and no listener is passed in.
 */
package com.teltenia.mcs.presentation_layer.adapter.food

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.model.food.OrderFeedbackQuestion
import com.teltenia.mcs.databinding.OrderRatedItemBinding
import com.teltenia.mcs.presentation_layer.diff_util.OrderRatingDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.OrderRatedListViewHolder

class OrderRatedListAdapter : ListAdapter<OrderFeedbackQuestion, OrderRatedListViewHolder>(
    OrderRatingDiffUtil()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderRatedListViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = OrderRatedItemBinding.inflate(layoutInflater, parent, false)
        return OrderRatedListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderRatedListViewHolder, position: Int) {
        // Unlike the rating adapter, bind gets only the question, so this adapter hands no
        // callback to its rows.
        holder.bind(getItem(position))
    }
}
