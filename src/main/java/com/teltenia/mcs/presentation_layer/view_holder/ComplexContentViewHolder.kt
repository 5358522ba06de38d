/*
 * Supplies the RecyclerView row holders for a list that mixes category headers and dish rows. The
 * companion create turns the adapter's integer view type into an ItemViewType and inflates the
 * matching layout. Each bind then casts the shared sealed Model to the subtype its layout expects,
 * so the adapter must give every position a view type and a model of the same kind.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.food.FoodComplexItemNomenclature
import com.teltenia.mcs.databinding.ItemComplexCategoryBinding
import com.teltenia.mcs.databinding.ItemComplexUnitBinding
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.food.ComplexContentListAdapter

abstract class ComplexContentViewHolder(rootView: ViewGroup) : RecyclerView.ViewHolder(rootView) {

    abstract fun bind(item: Model)

    private class Category(private val binding: ItemComplexCategoryBinding) :
        ComplexContentViewHolder(binding.root) {
        override fun bind(item: Model) {
            // The cast throws ClassCastException if a Dish model reaches this holder, which
            // happens when the view type and the model at a position disagree.
            item as Model.Category
            with(binding) {
                categoryName.text = item.name
                // The capacity label is hidden on every bind, so it never shows for categories in
                // this list.
                categoryCapacity.setVisibleOrGone(false)
            }
        }
    }

    private class Dish(private val binding: ItemComplexUnitBinding) :
        ComplexContentViewHolder(binding.root) {
        override fun bind(item: Model) {
            val dish = (item as Model.Dish).dish
            with(binding) {
                dishName.text = dish.name
                // The label is shown only for a non-blank weight, but its text is set either way,
                // so a hidden label still holds a formatted string.
                dishWeight.setVisibleOrGone(dish.weight.isNotBlank())
                dishWeight.text = root.context.getString(R.string.dish_weight_x, dish.weight)
                // Loads dish.image into dishImage, with the food icon as placeholder.
                App.photoManager.loadImage(
                    LoadPhotoConfig(
                        url = dish.image,
                        placeholder = R.drawable.ic_food,
                    ),
                    dishImage,
                )
            }
        }
    }

    sealed class Model {

        /**
         * Only name is read by the holder here; id is carried but not displayed.
         */
        data class Category(val id: String, val name: String) : Model()

        data class Dish(val dish: FoodComplexItemNomenclature) : Model()
    }

    companion object {
        fun create(parent: ViewGroup, viewType: Int): ComplexContentViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Because this when is returned over an enum with no else branch, adding a new
            // ItemViewType value requires a branch here.
            return when (ComplexContentListAdapter.ItemViewType.fromInt(viewType)) {
                ComplexContentListAdapter.ItemViewType.CATEGORY ->
                    Category(ItemComplexCategoryBinding.inflate(inflater, parent, false))
                ComplexContentListAdapter.ItemViewType.DISH ->
                    Dish(ItemComplexUnitBinding.inflate(inflater, parent, false))
            }
        }
    }
}
