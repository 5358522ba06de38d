/*
 * Binds a food menu item into a cart details row with quantity controls, a line total and a
 * preview image, and passes taps to a ViewHolderListener. onBind fills every view and wires the
 * click handlers, while onBindWithPayloads refreshes only the quantity text. The sealed base holds
 * all of the logic, and its single card subclass supplies the inflated ItemFoodMenuBinding through
 * create.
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

sealed class FoodCartDetailsViewHolder(private val binding: ItemFoodMenuBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The handlers are set again on each call so they capture the menuItem currently bound. The
     * row does not change the quantity itself; it only forwards the item to the listener.
     */
    fun onBind(menuItem: FoodMenuItem, listener: ViewHolderListener) {
        with(binding) {
            name.text = menuItem.name.checkFieldForNull()
            quantity.text = menuItem.quantity.toString()
            decrementQuantity.setOnClickListener {
                listener.onDecrementClick(menuItem)
            }
            incrementQuantity.setOnClickListener {
                listener.onIncrementClick(menuItem)
            }

            // The per-unit price is written only when quantity is above 1. Otherwise description
            // is cleared.
            if (menuItem.quantity > 1) description.text =
                itemView.context.getString(
                    R.string.price_for_quantity,
                    menuItem.price?.getPrice()
                )
            else description.text = ""
            // The line total treats a null price as 0.0; for example, a price of 150.0 with a
            // quantity of 3 formats 450.0 into the ruble string.
            price.text =
                itemView.context.getString(
                    R.string.ruble_price, ((menuItem.price ?: 0.0) * menuItem.quantity).getPrice()
                )

            // Visibility is reset on every bind because the row view is reused, so the quantity
            // controls are shown and assemble is hidden whatever an earlier binding left behind.
            decrementQuantity.isVisible = true
            quantity.isVisible = true
            incrementQuantity.isVisible = true
            assemble.setVisibleOrGone(false)

            loadPreviewPicture(binding, menuItem)

            previewPicture.setOnClickListener {
                listener.onItemClick(menuItem)
            }
        }
    }

    /**
     * Only the quantity text changes here. The description, price and image keep what the last
     * onBind wrote, so onBind is needed when any of those must change.
     */
    fun onBindWithPayloads(menuItem: FoodMenuItem) {
        binding.quantity.text = menuItem.quantity.toString()
    }

    private fun loadPreviewPicture(binding: ItemFoodMenuBinding, menuItem: FoodMenuItem) {
        // Without an image previewPicture shows the food placeholder, and a load still running for
        // the previous item is dropped.
        menuItem.image?.let {
            App.photoManager.loadImage(LoadPhotoConfig(it), binding.previewPicture)
        }
        if (menuItem.image == null) App.photoManager.loadImage(
            LoadPhotoConfig(null, placeholder = R.drawable.ic_food), binding.previewPicture
        )
    }

    class FoodCartDetailsCardViewHolder(binding: ItemFoodMenuBinding) :
        FoodCartDetailsViewHolder(binding) {
        companion object {
            fun create(parentView: ViewGroup): FoodCartDetailsViewHolder {
                val binding =
                    ItemFoodMenuBinding.inflate(
                        LayoutInflater.from(
                            parentView.context
                        ), parentView, false
                    )
                return FoodCartDetailsCardViewHolder(binding)
            }
        }
    }

    interface ViewHolderListener {
        fun onItemClick(menuItem: FoodMenuItem)

        fun onDecrementClick(menuItem: FoodMenuItem)

        fun onIncrementClick(menuItem: FoodMenuItem)
    }

    companion object {
        fun create(rootView: ViewGroup): FoodCartDetailsViewHolder {
            return FoodCartDetailsCardViewHolder.create(rootView)
        }
    }
}
