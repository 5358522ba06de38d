/*
 * Lists FoodCategoriesListItemModel entries, diffed with FoodCategoriesDiffUtil, using one row
 * layout from FoodCategoryListViewHolder.create. Only the two-argument onBindViewHolder is
 * overridden. Under RecyclerView's default behaviour, updates that carry payloads also arrive here
 * as full binds with the item and the listener.
 */
package com.teltenia.mcs.presentation_layer.adapter.food

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.model.food.FoodCategoriesListItemModel
import com.teltenia.mcs.presentation_layer.diff_util.FoodCategoriesDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.FoodCategoryListViewHolder

class FoodCategoriesListAdapter(
    private val listener: FoodCategoryListViewHolder.ViewHolderListener
) : ListAdapter<FoodCategoriesListItemModel, FoodCategoryListViewHolder>(
    FoodCategoriesDiffUtil()
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FoodCategoryListViewHolder {
        return FoodCategoryListViewHolder.create(
            parent,
            )
    }

    override fun onBindViewHolder(holder: FoodCategoryListViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item, listener)
    }

}
