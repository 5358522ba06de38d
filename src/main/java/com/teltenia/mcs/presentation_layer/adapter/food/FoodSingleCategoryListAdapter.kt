/*
 * Lists the FoodMenuItem rows of one category, diffs them with FoodSingleCategoryDiffUtil, and
 * builds every row from a single holder type. Full updates call onBind with the item and the
 * listener. Updates that carry payloads call onBindWithPayloads, which also receives the payload
 * list itself.
 */
package com.teltenia.mcs.presentation_layer.adapter.food

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.model.food.FoodMenuItem
import com.teltenia.mcs.presentation_layer.diff_util.FoodSingleCategoryDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.FoodSingleCategoryListViewHolder

class FoodSingleCategoryListAdapter(
    private val listener: FoodSingleCategoryListViewHolder.ViewHolderListener
) : ListAdapter<FoodMenuItem, FoodSingleCategoryListViewHolder>(
    FoodSingleCategoryDiffUtil()
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FoodSingleCategoryListViewHolder {
        return FoodSingleCategoryListViewHolder.create(
            parent,
        )
    }

    override fun onBindViewHolder(holder: FoodSingleCategoryListViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item, listener)
    }

    override fun onBindViewHolder(
        holder: FoodSingleCategoryListViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        // Non-empty payloads mean a partial change to an item that is already bound. The item, the
        // listener and the raw payload list all go to onBindWithPayloads, while an empty list
        // takes the full onBind path.
        if (payloads.isNotEmpty()) {
            holder.onBindWithPayloads(getItem(position), listener, payloads)
        } else {
            val item = getItem(position)
            holder.onBind(item, listener)
        }
    }
}
