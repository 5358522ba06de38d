/*
 * Binds a cart item row that shows the item's name and its price, with the quantity added when
 * more than one unit is in the cart. Row taps are forwarded to a ViewHolderListener. The sealed
 * base carries the binding logic, while its one subclass and the outer create only inflate
 * ItemFoodCartMenuBinding.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.food.FoodCartItem
import com.teltenia.mcs.databinding.ItemFoodCartMenuBinding
import com.teltenia.mcs.extension.getPrice

sealed class FoodCartItemListViewHolder(private val binding: ItemFoodCartMenuBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun onBind(item: FoodCartItem, listener: ViewHolderListener) {
        item.apply {
            binding.textViewItemCartMenuLabel.text = name
            // A null price counts as 0.0 and a null quantity counts as 1; for example, a price of
            // 120.0 with a quantity of 2 gives 240.0.
            val price = (price ?: 0.0) * (quantity ?: 1)
            var fullPrice = itemView.context.getString(R.string.ruble_price, price.getPrice())
            // In this check a null quantity counts as 0, so it skips the quantity format, and a
            // quantity of 1 also keeps the plain price string.
            if ((this.quantity ?: 0) > 1) {
                val nameItem =
                    itemView.context.getString(
                        R.string.quantity_item,
                        quantity?.toString(),
                        fullPrice
                    )
                fullPrice = nameItem
            }
            binding.textViewItemCartMenuPrice.text = fullPrice
            // Inside apply, this refers to the bound item, so the listener receives the
            // FoodCartItem itself.
            binding.root.setOnClickListener {
                listener.onItemClick(this)
            }
        }
    }

    interface ViewHolderListener {
        fun onItemClick(category: FoodCartItem)
    }

    class FoodCartItemViewHolder(binding: ItemFoodCartMenuBinding) :
        FoodCartItemListViewHolder(binding) {
        companion object {
            fun create(parentView: ViewGroup): FoodCartItemListViewHolder {
                val binding =
                    ItemFoodCartMenuBinding.inflate(
                        LayoutInflater.from(
                            parentView.context
                        ), parentView, false
                    )
                return FoodCartItemViewHolder(binding)
            }
        }
    }

    companion object {
        fun create(rootView: ViewGroup): FoodCartItemListViewHolder {
            return FoodCartItemViewHolder.create(rootView)
        }
    }
}
