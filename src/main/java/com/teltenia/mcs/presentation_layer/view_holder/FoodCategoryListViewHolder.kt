/*
 * Binds a food category to a card showing its name, an optional image loaded through
 * App.photoManager, and a click that passes the category to the listener. Holders are created
 * through the companion create, which delegates to FoodCategoryCardViewHolder to inflate the
 * layout without attaching it.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.App
import com.teltenia.mcs.data_layer.model.food.FoodCategoriesListItemModel
import com.teltenia.mcs.databinding.ItemFoodCategoryBinding
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.checkFieldForNull

sealed class FoodCategoryListViewHolder(private val binding: ItemFoodCategoryBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun onBind(category: FoodCategoriesListItemModel, listener: ViewHolderListener) {
        binding.run {
            nameTextView.text = category.name.checkFieldForNull()
            // An image load is requested only when the category has an image; with a null image no
            // load call is made in this bind.
            category.image?.let {
                App.photoManager.loadImage(LoadPhotoConfig(it), pictureImageView)
            }
            // The listener is set again on every bind so that the lambda captures the category
            // currently shown.
            root.setOnClickListener { listener.onCategoryClick(category) }
        }
    }

    class FoodCategoryCardViewHolder(binding: ItemFoodCategoryBinding) :
        FoodCategoryListViewHolder(binding) {
        companion object {
            fun create(parentView: ViewGroup): FoodCategoryListViewHolder {
                // The parent is used for layout params only, so the view is not attached here.
                val binding = ItemFoodCategoryBinding.inflate(
                    LayoutInflater.from(parentView.context),
                    parentView,
                    false
                )
                return FoodCategoryCardViewHolder(binding)
            }
        }
    }

    companion object {
        fun create(rootView: ViewGroup): FoodCategoryListViewHolder {
            return FoodCategoryCardViewHolder.create(rootView)
        }
    }

    interface ViewHolderListener {
        fun onCategoryClick(category: FoodCategoriesListItemModel)
    }
}
