/*
 * Displays a mixed list of category and dish models, and gives each kind its own view type so that
 * ComplexContentViewHolder.create can build the matching row. Items come from the list submitted
 * to ListAdapter and are diffed by ComplexContentDiffUtil. They then pass through getItemViewType
 * to create, and then to bind.
 */
package com.teltenia.mcs.presentation_layer.adapter.food

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.presentation_layer.diff_util.ComplexContentDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.ComplexContentViewHolder

class ComplexContentListAdapter : ListAdapter<ComplexContentViewHolder.Model, ComplexContentViewHolder>(ComplexContentDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComplexContentViewHolder = ComplexContentViewHolder.create(parent, viewType)

    override fun onBindViewHolder(holder: ComplexContentViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        // The when has no else branch and covers only Category and Dish, so it compiles only while
        // Model has just those two subtypes.
        return when (item) {
            is ComplexContentViewHolder.Model.Category -> ItemViewType.CATEGORY.toInt()
            is ComplexContentViewHolder.Model.Dish -> ItemViewType.DISH.toInt()
        }
    }

    enum class ItemViewType() {
        CATEGORY,
        DISH;

        fun toInt(): Int {
            return when (this) {
                CATEGORY -> 11
                DISH -> 12
            }
        }

        companion object {
            /**
             * Any value other than 11, unknown ones included, maps to DISH. For example, 12 and 0
             * both give DISH.
             */
            fun fromInt(viewTypeValue: Int): ItemViewType {
                return when (viewTypeValue) {
                    CATEGORY.toInt() -> CATEGORY
                    else -> DISH
                }
            }
        }
    }
}
