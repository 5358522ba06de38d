/*
 * Diffs FoodCart rows by equality alone, so an edited cart is replaced as a new row rather than
 * rebound.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.food.FoodCart

class FoodCartDiffUtil : DiffUtil.ItemCallback<FoodCart>() {
    override fun areItemsTheSame(oldItem: FoodCart, newItem: FoodCart) = oldItem == newItem

    override fun areContentsTheSame(oldItem: FoodCart, newItem: FoodCart) = oldItem == newItem
}
