/*
 * Binds one cart entry to a row showing a header, a nested list of the cart's items and the cart
 * total. Every click in the row goes to one ViewHolderListener.onItemClick call with the whole
 * FoodCart. Those clicks can come from the row root, the nested list view, the order button, or
 * any nested item through ItemListener. Holders are obtained through the outer companion create,
 * which always builds a FoodCartViewHolder.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.food.FoodCart
import com.teltenia.mcs.data_layer.model.food.FoodCartItem
import com.teltenia.mcs.databinding.ItemFoodCartBinding
import com.teltenia.mcs.extension.getPrice
import com.teltenia.mcs.presentation_layer.adapter.food.FoodCartListItemAdapter
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager

sealed class FoodCartListViewHolder(private val binding: ItemFoodCartBinding) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(item: FoodCart, listener: ViewHolderListener) {
        binding.run {
            // Trimming removes the separating space when one side is empty; for example, an empty
            // mealTitle turns "X " into "X".
            textViewDate.text = "${item.date} ${item.mealTitle}".trim()
            // A fresh adapter and layout manager are made on every bind. A recycled holder
            // therefore never reuses the previous cart's nested list, and the ItemListener
            // captures the cart of this bind.
            val adapter = FoodCartListItemAdapter(ItemListener(item, listener))
            menuRv.layoutManager = SafeLinearLayoutManager(itemView.context)
            menuRv.adapter = adapter
            adapter.submitList(item.items)

            menuRv.setOnClickListener { listener.onItemClick(item) }
            textViewSum.text = itemView.context.getString(R.string.ruble_price, item.amount?.getPrice())
            binding.root.setOnClickListener { listener.onItemClick(item) }
            binding.orderBtn.setOnClickListener { listener.onItemClick(item) }
        }
    }

    /**
     * Adapts clicks from the nested item list. The clicked FoodCartItem is ignored, and the
     * enclosing cart is reported instead.
     */
    private class ItemListener(
        private val item: FoodCart,
        private val listener: ViewHolderListener
    ) : FoodCartItemListViewHolder.ViewHolderListener {

        override fun onItemClick(category: FoodCartItem) {
            listener.onItemClick(item)
        }
    }

    class FoodCartViewHolder(binding: ItemFoodCartBinding) : FoodCartListViewHolder(binding) {
        companion object {
            fun create(parentView: ViewGroup): FoodCartListViewHolder {
                // Inflated with attachToParent false, because RecyclerView attaches item views
                // itself.
                val binding = ItemFoodCartBinding.inflate(
                    LayoutInflater.from(parentView.context),
                    parentView,
                    false
                )
                return FoodCartViewHolder(binding)
            }
        }
    }

    companion object {
        /**
         * The only public factory, and it always returns a FoodCartViewHolder.
         */
        fun create(rootView: ViewGroup): FoodCartListViewHolder {
            return FoodCartViewHolder.create(rootView)
        }
    }

    interface ViewHolderListener {
        fun onItemClick(category: FoodCart)
    }
}
