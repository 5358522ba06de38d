/*
 * Shows order history entries (FoodOrderHistoryItemModel) in a single row type, with
 * FoodOrderHistoryItemDiffUtil deciding which rows changed after a list is submitted. Holders are
 * created from the parent alone. Each bind gives a holder its item and the listener passed in at
 * construction.
 */
package com.teltenia.mcs.presentation_layer.adapter.food

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.model.food.FoodOrderHistoryItemModel
import com.teltenia.mcs.presentation_layer.diff_util.FoodOrderHistoryItemDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.FoodOrderListViewHolder

class FoodOrderListAdapter(
    private val listener: FoodOrderListViewHolder.ViewHolderListener
) : ListAdapter<FoodOrderHistoryItemModel, FoodOrderListViewHolder>(
    FoodOrderHistoryItemDiffUtil()
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FoodOrderListViewHolder {
        return FoodOrderListViewHolder.create(
            parent,
            )
    }

    override fun onBindViewHolder(holder: FoodOrderListViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item, listener)
    }

}
