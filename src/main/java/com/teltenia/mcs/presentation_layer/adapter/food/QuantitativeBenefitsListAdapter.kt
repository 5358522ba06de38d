/*
 * Shows special-food rows for quantitative benefits and reports selection changes. Models are
 * diffed by SpecialFoodDiffUtil. The onSelectionChanged callback from the constructor is given to
 * each SpecialFoodViewHolder when it is created, so one callback serves every row.
 */
package com.teltenia.mcs.presentation_layer.adapter.food

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.databinding.ItemSpecialFoodBinding
import com.teltenia.mcs.presentation_layer.diff_util.SpecialFoodDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.SpecialFoodViewHolder

class QuantitativeBenefitsListAdapter(
    private val onSelectionChanged: (model: SpecialFoodViewHolder.Model) -> Unit
) :
    ListAdapter<SpecialFoodViewHolder.Model, SpecialFoodViewHolder>(SpecialFoodDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecialFoodViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemSpecialFoodBinding.inflate(layoutInflater, parent, false)
        // The callback goes in at creation, not at bind, so a holder keeps the same callback
        // across all the items it is recycled for.
        return SpecialFoodViewHolder(binding, onSelectionChanged)
    }

    override fun onBindViewHolder(holder: SpecialFoodViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
