/*
 * Lists the feedback questions an order can be rated on. OrderFeedbackQuestion items are diffed by
 * OrderRatingDiffUtil, and each row comes from an OrderRatingItemBinding. The one
 * ViewHolderListener given to the constructor is handed to every row when it is bound, so all rows
 * report to the same receiver.
 */
package com.teltenia.mcs.presentation_layer.adapter.food

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.model.food.OrderFeedbackQuestion
import com.teltenia.mcs.databinding.OrderRatingItemBinding
import com.teltenia.mcs.presentation_layer.diff_util.OrderRatingDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.OrderRatingListViewHolder

class OrderRatingListAdapter(private val listener: OrderRatingListViewHolder.ViewHolderListener) :
    ListAdapter<OrderFeedbackQuestion, OrderRatingListViewHolder>(
        OrderRatingDiffUtil()
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderRatingListViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = OrderRatingItemBinding.inflate(layoutInflater, parent, false)
        return OrderRatingListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderRatingListViewHolder, position: Int) {
        // The listener is passed on each bind rather than at creation, so a recycled holder gets
        // it again together with its new question.
        holder.bind(getItem(position), listener)
    }

}
