/*
 * Displays FoodCartItem rows, with FoodCartItemDiffUtil deciding which rows changed. All rows use
 * a single holder type that is created from the parent alone. Each bind hands the row its item and
 * the listener given at construction.
 */
package com.teltenia.mcs.presentation_layer.adapter.food

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.model.food.FoodCartItem
import com.teltenia.mcs.presentation_layer.diff_util.FoodCartItemDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.FoodCartItemListViewHolder

class FoodCartListItemAdapter(
    private val listener: FoodCartItemListViewHolder.ViewHolderListener
) : ListAdapter<FoodCartItem, FoodCartItemListViewHolder>(
    FoodCartItemDiffUtil()
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FoodCartItemListViewHolder {
        return FoodCartItemListViewHolder.create(
            parent,
        )
    }

    override fun onBindViewHolder(holder: FoodCartItemListViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item, listener)
    }

    override fun onBindViewHolder(
        holder: FoodCartItemListViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        // Any payloads are dropped and the row is fully rebound, so partial updates behave the
        // same as full ones.
        val item = getItem(position)
        holder.onBind(item, listener)
    }
}
