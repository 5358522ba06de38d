/*
 * Diffs FoodCartItem rows by equality alone, so a cart line whose fields change, such as its
 * count, becomes a new row.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.food.FoodCartItem

class FoodCartItemDiffUtil : DiffUtil.ItemCallback<FoodCartItem>() {
    override fun areItemsTheSame(oldItem: FoodCartItem, newItem: FoodCartItem) = oldItem == newItem

    override fun areContentsTheSame(oldItem: FoodCartItem, newItem: FoodCartItem) = oldItem == newItem
}
