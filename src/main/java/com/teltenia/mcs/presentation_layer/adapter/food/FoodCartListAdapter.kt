/*
 * Shows FoodCart entries in a single view type, diffs the lists with FoodCartDiffUtil, and passes
 * the listener given at construction to every bind.
 */
package com.teltenia.mcs.presentation_layer.adapter.food

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.model.food.FoodCart
import com.teltenia.mcs.presentation_layer.diff_util.FoodCartDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.FoodCartListViewHolder

class FoodCartListAdapter(
    private val listener: FoodCartListViewHolder.ViewHolderListener
) : ListAdapter<FoodCart, FoodCartListViewHolder>(
    FoodCartDiffUtil()
) {

    /**
     * viewType is unused because every row is created the same way.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FoodCartListViewHolder {
        return FoodCartListViewHolder.create(
            parent,
        )
    }

    override fun onBindViewHolder(holder: FoodCartListViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item, listener)
    }

    override fun onBindViewHolder(
        holder: FoodCartListViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        // Payloads are ignored here, so a partial change reported by the diff callback still runs
        // a full onBind, the same as the two-argument overload.
        val item = getItem(position)
        holder.onBind(item, listener)
    }
}
