/*
 * Shows a food option as a checkable item and sends taps on either the row or the item to
 * onSelected, passing the Model captured at bind time.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.databinding.ItemSpecialFoodBinding

class SpecialFoodViewHolder(
    private val binding: ItemSpecialFoodBinding,
    private val onSelected: (Model) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: Model) {
        binding.foodItem.text = model.name
        // Model is immutable, so a new selection state must arrive through a rebind with a new
        // Model.
        binding.foodItem.isChecked = model.isSelected

        binding.root.setOnClickListener {
            onSelected.invoke(model)
        }
        binding.foodItem.setOnClickListener {
            onSelected.invoke(model)
        }
    }

    data class Model(
        val id: String,
        val name: String,
        val isSelected: Boolean
    )
}
