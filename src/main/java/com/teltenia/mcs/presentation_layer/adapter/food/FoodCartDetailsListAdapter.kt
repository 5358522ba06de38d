/*
 * Binds FoodMenuItem rows for the cart details, diffs them with FoodSingleCategoryDiffUtil, and
 * passes the listener from construction to each full bind. Every row uses one view type, so
 * viewType is ignored when holders are created.
 */
package com.teltenia.mcs.presentation_layer.adapter.food

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.model.food.FoodMenuItem
import com.teltenia.mcs.presentation_layer.diff_util.FoodSingleCategoryDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.FoodCartDetailsViewHolder

class FoodCartDetailsListAdapter(
    private val listener: FoodCartDetailsViewHolder.ViewHolderListener
) : ListAdapter<FoodMenuItem, FoodCartDetailsViewHolder>(
    FoodSingleCategoryDiffUtil()
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FoodCartDetailsViewHolder {
        return FoodCartDetailsViewHolder.create(
            parent,
        )
    }

    override fun onBindViewHolder(holder: FoodCartDetailsViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item, listener)
    }

    override fun onBindViewHolder(
        holder: FoodCartDetailsViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        // When there are payloads, only onBindWithPayloads runs, without the listener and without
        // reading the payloads. When there are none, it does the same full onBind as the
        // two-argument overload.
        if (payloads.isNotEmpty()) {
            val item = getItem(position)
            holder.onBindWithPayloads(item)
        } else {
            holder.onBind(getItem(position), listener)
        }
    }
}
