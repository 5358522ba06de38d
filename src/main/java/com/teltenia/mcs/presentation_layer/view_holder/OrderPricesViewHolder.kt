/*
 * Shows one labelled price row, with the amount formatted by getPrice and placed into the
 * minus_price_x string resource.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.ItemPriceBinding
import com.teltenia.mcs.extension.getPrice

class OrderPricesViewHolder(private val binding: ItemPriceBinding) : RecyclerView.ViewHolder(binding.root) {

    data class Model(val name: String, val price: Double)

    fun bind(model: Model) {
        with(binding) {
            tvPriceLabel.text = model.name
            // The stored price is passed unchanged, so any sign shown comes from the resource
            // text.
            tvPrice.text =
                itemView.context.getString(R.string.minus_price_x, model.price.getPrice())
        }
    }
}
