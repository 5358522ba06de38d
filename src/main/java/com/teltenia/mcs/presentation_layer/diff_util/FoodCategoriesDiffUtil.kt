/*
 * Diffs FoodCategoriesListItemModel rows through DiffUtil by equality in both checks: equal
 * entries stay put, and a category entry with any changed field is swapped out as a new row.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.food.FoodCategoriesListItemModel

class FoodCategoriesDiffUtil : DiffUtil.ItemCallback<FoodCategoriesListItemModel>() {
    override fun areItemsTheSame(oldItem: FoodCategoriesListItemModel, newItem: FoodCategoriesListItemModel) = oldItem == newItem

    override fun areContentsTheSame(oldItem: FoodCategoriesListItemModel, newItem: FoodCategoriesListItemModel) = oldItem == newItem
}
