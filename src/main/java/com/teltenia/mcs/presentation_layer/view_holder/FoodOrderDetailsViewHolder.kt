/*
 * Binds one menu item of an order's details as a read-only row showing its name, the line total,
 * the unit price and a preview picture. The assemble flag and the quantity controls are hidden, so
 * nothing in the row can change the order. Holders come from the companion create, which always
 * builds a FoodCartDetailsCardViewHolder.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.food.FoodMenuItem
import com.teltenia.mcs.databinding.ItemFoodMenuBinding
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.getPrice
import com.teltenia.mcs.extension.setVisibleOrGone

sealed class FoodOrderDetailsViewHolder(private val binding: ItemFoodMenuBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun onBind(menuItem: FoodMenuItem, listener: ViewHolderListener) {
        binding.run {
            name.text = menuItem.name.checkFieldForNull()
            // Line total is unit price times quantity, with a missing price counted as 0.0. For
            // example, a price of 120.0 with quantity 3 gives 360.0, and a null price gives 0.0.
            val price = (menuItem.price ?: 0.0) * menuItem.quantity
            // A quantity above 1 uses the format that takes the quantity and the total (for
            // example "3" and the formatted 360.0). A quantity of 1 or less shows only the total.
            if (menuItem.quantity > 1) {
                binding.price.text = itemView.context.getString(
                    R.string.ruble_price_a_multiplied_b,
                    menuItem.quantity.toString(),
                    price.getPrice()
                )
            } else {
                binding.price.text = itemView.context.getString(
                    R.string.ruble_price,
                    price.getPrice()
                )
            }
            assemble.setVisibleOrGone(false)
            loadPreviewPicture(this, menuItem)

            // The description shows the unit price, not the line total; a null price passes null
            // as the format argument.
            description.text = itemView.context.getString(
                R.string.price_for_quantity,
                menuItem.price?.getPrice()
            )
            // All three quantity views are hidden on every bind, so no recycled holder shows them.
            quantity.isVisible = false
            decrementQuantity.isVisible = false
            incrementQuantity.isVisible = false
        }
    }

    /**
     * Makes exactly one load call per bind. It loads the item's image when one exists, and
     * otherwise a null source with the ic_food placeholder, so the preview is always re-requested.
     */
    private fun loadPreviewPicture(
        binding: ItemFoodMenuBinding,
        menuItem: FoodMenuItem
    ) {
        menuItem.image?.let {
            App.photoManager.loadImage(
                LoadPhotoConfig(it),
                binding.previewPicture
            )
        }
        // This is the complement of the let above, so only one of the two branches runs.
        if (menuItem.image == null) App.photoManager.loadImage(
            LoadPhotoConfig(null, placeholder = R.drawable.ic_food), binding.previewPicture
        )
    }

    class FoodCartDetailsCardViewHolder(binding: ItemFoodMenuBinding) :
        FoodOrderDetailsViewHolder(binding) {
        companion object {
            fun create(parentView: ViewGroup): FoodOrderDetailsViewHolder {
                val binding = ItemFoodMenuBinding.inflate(
                    LayoutInflater.from(parentView.context),
                    parentView,
                    false
                )
                return FoodCartDetailsCardViewHolder(binding)
            }
        }
    }

    companion object {
        fun create(rootView: ViewGroup): FoodOrderDetailsViewHolder {
            return FoodCartDetailsCardViewHolder.create(rootView)
        }
    }

    interface ViewHolderListener
}
