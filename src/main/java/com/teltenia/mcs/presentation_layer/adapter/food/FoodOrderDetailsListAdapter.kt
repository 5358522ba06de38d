/*
 * Shows FoodMenuItem rows for order details in one view type and reuses FoodSingleCategoryDiffUtil
 * to detect changes. Each bind passes the item and the listener given at construction to the
 * holder. There is no payload overload, so partial updates fall through to this full bind.
 */
package com.teltenia.mcs.presentation_layer.adapter.food

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.model.food.FoodMenuItem
import com.teltenia.mcs.presentation_layer.diff_util.FoodSingleCategoryDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.FoodOrderDetailsViewHolder

class FoodOrderDetailsListAdapter(
    private val listener: FoodOrderDetailsViewHolder.ViewHolderListener
) : ListAdapter<FoodMenuItem, FoodOrderDetailsViewHolder>(
    FoodSingleCategoryDiffUtil()
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FoodOrderDetailsViewHolder {
        return FoodOrderDetailsViewHolder.create(
            parent,
        )
    }

    override fun onBindViewHolder(holder: FoodOrderDetailsViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item, listener)
    }
}
