/*
 * Lists categories and selectable dishes, and splits dishes into single-select and multi-select
 * view types by their isMultiselect flag. The onSelect callback is handed to each holder when it
 * is created rather than on each bind, so a holder keeps the same callback when it is recycled.
 * Payload updates go to bindWithPayloads, and full updates go to bind.
 */
package com.teltenia.mcs.presentation_layer.adapter.food

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.presentation_layer.diff_util.CreateComplexDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.CreateComplexViewHolder

class CreateComplexListAdapter(
    private val onSelect: (CreateComplexViewHolder.Model.Dish) -> Unit
) : ListAdapter<CreateComplexViewHolder.Model, CreateComplexViewHolder>(CreateComplexDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreateComplexViewHolder =
        CreateComplexViewHolder.create(parent, viewType, onSelect)

    override fun onBindViewHolder(holder: CreateComplexViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onBindViewHolder(
        holder: CreateComplexViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind. A non-empty list comes from the diff
        // callback's change payload, and it takes the lighter bindWithPayloads path, which gets
        // only the item and never reads the payload contents.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val item = getItem(position)

            holder.bindWithPayloads(item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is CreateComplexViewHolder.Model.Category -> ItemViewType.CATEGORY.toInt()
            is CreateComplexViewHolder.Model.Dish -> when {
                item.isMultiselect -> ItemViewType.DISH_MULTI_SELECT.toInt()
                else -> ItemViewType.DISH_SINGLE_SELECT.toInt()
            }
        }
    }

    enum class ItemViewType {
        CATEGORY,
        DISH_SINGLE_SELECT,
        DISH_MULTI_SELECT;

        fun toInt(): Int {
            return when (this) {
                CATEGORY -> 1
                DISH_SINGLE_SELECT -> 2
                DISH_MULTI_SELECT -> 3
            }
        }

        companion object {
            fun fromInt(viewTypeValue: Int): ItemViewType {
                // Unmatched values fall through to DISH_MULTI_SELECT, so 3 and any unknown number
                // both give it.
                return when (viewTypeValue) {
                    1 -> CATEGORY
                    2 -> DISH_SINGLE_SELECT
                    else -> DISH_MULTI_SELECT
                }
            }
        }
    }
}
