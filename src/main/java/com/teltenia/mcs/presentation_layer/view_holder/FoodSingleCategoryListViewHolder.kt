/*
 * Binds one food menu entry, either a single dish or a complex, into an ItemFoodMenuBinding row of
 * a RecyclerView list. onBind sets the name, quantity and quantity-button clicks shared by every
 * item, then branches on the item type to set the weight, the visibility of controls, the price
 * and the picture. onBindWithPayloads performs partial rebinding from payload strings. Every click
 * is forwarded to a ViewHolderListener with the bound item, and instances are built through the
 * companion create.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.food.FoodMenuComplexModel
import com.teltenia.mcs.data_layer.model.food.FoodMenuDishModel
import com.teltenia.mcs.data_layer.model.food.FoodMenuItem
import com.teltenia.mcs.databinding.ItemFoodMenuBinding
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.checkFieldForNull

/**
 * The binding is kept as a field so that onBindWithPayloads can update the same views later
 * without a full bind.
 */
sealed class FoodSingleCategoryListViewHolder(private val binding: ItemFoodMenuBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(
        menuItem: FoodMenuItem, listener: ViewHolderListener
    ) {
        binding.name.text = menuItem.name.checkFieldForNull()
        binding.quantity.text = menuItem.quantity.toString()
        // These lambdas capture the current menuItem, so they are reassigned on every bind and a
        // recycled row never reports the previous item.
        binding.decrementQuantity.setOnClickListener { listener.onDecrementClick(menuItem) }
        binding.incrementQuantity.setOnClickListener { listener.onIncrementClick(menuItem) }
        // An item that is neither a dish nor a complex keeps only the name, quantity and button
        // clicks set above.
        when (menuItem) {
            is FoodMenuDishModel -> {
                bindMenuDishModel(binding, menuItem, listener)
            }
            is FoodMenuComplexModel -> {
                // In bindMenuKitModel this click is replaced by onAssembleClick when the complex
                // still needs assembling.
                binding.previewPicture.setOnClickListener { listener.onMenuKitClick(menuItem) }
                bindMenuKitModel(binding, listener, menuItem)
            }
        }
    }

    private fun bindMenuKitModel(
        binding: ItemFoodMenuBinding,
        listener: ViewHolderListener,
        menuItem: FoodMenuComplexModel
    ) {
        // A null, empty or whitespace-only weight clears the description, so a recycled row does
        // not keep the previous weight text.
        if (!menuItem.weight.isNullOrBlank()) {
            binding.description.text = itemView.context.getString(R.string.dish_weight_x, menuItem.weight)
        } else {
            binding.description.text = ""
        }
        // A non-fixed complex without an item id still has to be assembled, so quantity controls are hidden
        if (menuItem.fixed != true && menuItem.itemId.isNullOrBlank()) {
            binding.assemble.visibility = View.VISIBLE
            binding.decrementQuantity.visibility = View.GONE
            binding.quantity.visibility = View.GONE
            binding.incrementQuantity.visibility = View.GONE
            binding.previewPicture.setOnClickListener { listener.onAssembleClick(menuItem) }
            binding.assemble.setOnClickListener { listener.onAssembleClick(menuItem) }
            binding.previewPicture.setImageResource(R.drawable.ic_custom_kit)
        } else {
            // The controls are shown again here because a recycled row may have been hidden by the
            // assemble branch.
            binding.assemble.visibility = View.GONE
            binding.decrementQuantity.visibility = View.VISIBLE
            binding.quantity.visibility = View.VISIBLE
            binding.incrementQuantity.visibility = View.VISIBLE
            loadPreviewPicture(binding, menuItem)
        }
    }

    private fun bindMenuDishModel(
        binding: ItemFoodMenuBinding,
        menuItem: FoodMenuDishModel,
        listener: ViewHolderListener
    ) {
        binding.previewPicture.setOnClickListener { listener.onMenuDishClick(menuItem) }
        if (!menuItem.weight.isNullOrBlank()) {
            binding.description.text =
                itemView.context.getString(R.string.dish_weight_x, menuItem.weight)
        } else {
            binding.description.text = ""
        }
        // Dish rows always hide assemble and show the quantity controls, which undoes any state
        // left by a complex row.
        binding.assemble.visibility = View.GONE
        binding.decrementQuantity.visibility = View.VISIBLE
        binding.quantity.visibility = View.VISIBLE
        binding.incrementQuantity.visibility = View.VISIBLE
        loadPreviewPicture(binding, menuItem)
    }

    private fun loadPreviewPicture(binding: ItemFoodMenuBinding, menuItem: FoodMenuItem) {
        // The price is written only on this path, which the assemble branch of bindMenuKitModel
        // does not reach.
        binding.price.text = "${menuItem.price} ₽"
        // Without an image previewPicture shows the food placeholder, so a recycled row doesn't
        // keep the previous item's picture.
        menuItem.image?.let {
            App.photoManager.loadImage(
                LoadPhotoConfig(it),
                binding.previewPicture
            )
        }
        if (menuItem.image == null) App.photoManager.loadImage(
            LoadPhotoConfig(null, placeholder = R.drawable.ic_food), binding.previewPicture
        )
    }

    /**
     * Every payload is checked and unknown values are ignored, so an empty list changes nothing.
     * "quantity_changed" refreshes only the quantity text. "COMPLEX_ASSEMBLED" also reruns
     * bindMenuKitModel: a complex that now has a non-blank itemId switches from the assemble
     * button to the quantity controls. The click listeners set in onBind are not reassigned here.
     */
    fun onBindWithPayloads(
        menuItem: FoodMenuItem, listener: ViewHolderListener, payloads: List<Any>
    ) {
        payloads.forEach { payload ->
            if (payload == "quantity_changed") {
                binding.quantity.text = menuItem.quantity.toString()
            } else if (payload == "COMPLEX_ASSEMBLED") {
                binding.quantity.text = menuItem.quantity.toString()
                if (menuItem is FoodMenuComplexModel) {
                    bindMenuKitModel(binding,listener, menuItem)
                }
            }
        }
    }

    class FoodSingleCategoryCardViewHolder(
        binding: ItemFoodMenuBinding
    ) : FoodSingleCategoryListViewHolder(binding) {

        companion object {
            /**
             * The parent is passed with attachToRoot false so the layout params come from the
             * parent while RecyclerView attaches the view itself.
             */
            fun create(parentView: ViewGroup): FoodSingleCategoryListViewHolder {
                return FoodSingleCategoryCardViewHolder(
                    ItemFoodMenuBinding.inflate(
                        LayoutInflater.from(parentView.context), parentView, false
                    )
                )
            }
        }
    }

    /**
     * Receives every click from a row, and each callback gets the item that was bound at click
     * time.
     */
    interface ViewHolderListener {
        fun onDecrementClick(menuItem: FoodMenuItem)
        fun onIncrementClick(menuItem: FoodMenuItem)
        fun onMenuDishClick(dish: FoodMenuDishModel)
        fun onMenuKitClick(complex: FoodMenuComplexModel)
        fun onAssembleClick(complex: FoodMenuComplexModel)
    }

    companion object {
        /**
         * Delegates to the card subclass, so callers get its row type through the sealed base
         * type.
         */
        fun create(rootView: ViewGroup): FoodSingleCategoryListViewHolder {
            return FoodSingleCategoryCardViewHolder.create(rootView)
        }
    }

}
