/*
 * Diffs SpecialFoodViewHolder.Model rows through DiffUtil by equality in both checks, so a dish
 * entry with any changed field is dropped and a new row inserted in its place.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.presentation_layer.view_holder.SpecialFoodViewHolder

class SpecialFoodDiffUtil : DiffUtil.ItemCallback<SpecialFoodViewHolder.Model>() {
    override fun areItemsTheSame(oldItem: SpecialFoodViewHolder.Model, newItem: SpecialFoodViewHolder.Model) = oldItem == newItem

    override fun areContentsTheSame(oldItem: SpecialFoodViewHolder.Model, newItem: SpecialFoodViewHolder.Model) = oldItem == newItem
}
