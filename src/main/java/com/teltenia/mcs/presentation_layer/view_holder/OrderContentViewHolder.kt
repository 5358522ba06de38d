/*
 * Shows one order line: the item name plus either the quantity and the total cost, or only the
 * quantity when the unit price is not positive.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.ItemOrderRowBinding
import com.teltenia.mcs.extension.getPrice
import androidx.recyclerview.widget.RecyclerView

class OrderContentViewHolder(private val binding: ItemOrderRowBinding) : RecyclerView.ViewHolder(binding.root) {

    data class Model(
        val name: String,
        val price: Double,
        val quantity: Int
    )

    fun bind(model: Model) {
        with(binding) {
            foodName.text = model.name
            // With quantity 3 and price 120.5, cost is 361.5, and both the quantity and the
            // getPrice text fill the ruble_price_a_multiplied_b resource.
            if (model.price > 0.0) {
                val cost = model.quantity * model.price
                foodPrice.text = root.context.getString(
                    R.string.ruble_price_a_multiplied_b,
                    model.quantity,
                    cost.getPrice()
                )
            } else {
                // A zero or negative price shows only the quantity, through the item_quantity
                // resource.
                foodPrice.text = root.context.getString(R.string.item_quantity, model.quantity)
            }
        }
    }
}
