/*
 * Builds and binds the RecyclerView rows for putting together a meal complex: category header
 * rows, and dish rows that are picked with either a checkbox or a radio button. The companion
 * factory maps the adapter's view type to one of three holder classes and inflates the matching
 * layout. Both dish holders share a base class that sends clicks on the row and on its button to
 * the same onSelect callback. bind fills a row completely, while bindWithPayloads only refreshes
 * the checked and enabled state and re-attaches listeners. Each holder casts the Model it receives
 * to its own subclass, so the adapter must pair view types and models consistently.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.food.FoodComplexItemNomenclature
import com.teltenia.mcs.databinding.ItemComplexCategoryBinding
import com.teltenia.mcs.databinding.ItemComplexUnitMultiselectBinding
import com.teltenia.mcs.databinding.ItemComplexUnitSingleSelectBinding
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.food.CreateComplexListAdapter.ItemViewType

sealed class CreateComplexViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

    companion object {
        fun create(
            parent: ViewGroup,
            viewType: Int,
            onSelect: (Model.Dish) -> Unit,
        ): CreateComplexViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The when has no else branch, so it must cover every value fromInt can return, and
            // each branch yields a distinct holder class.
            return when (ItemViewType.fromInt(viewType)) {
                ItemViewType.CATEGORY -> ItemComplexCategoryBinding
                    .inflate(inflater, parent, false)
                    .run { ComplexCategory(this) }

                ItemViewType.DISH_MULTI_SELECT -> ComplexDish.create(parent, true, onSelect)

                ItemViewType.DISH_SINGLE_SELECT -> ComplexDish.create(parent, false, onSelect)
            }
        }
    }

    /**
     * Both methods cast item to the subclass a holder expects, so a mismatched Model fails with a
     * ClassCastException.
     */
    abstract fun bind(item: Model)
    abstract fun bindWithPayloads(item: Model)

    private class ComplexCategory(private val binding: ItemComplexCategoryBinding) : CreateComplexViewHolder(binding.root) {

        override fun bind(item: Model) {
            item as Model.Category
            val context = binding.root.context

            binding.categoryName.text = item.name

            // The optional check comes first, so a non-required category shows the optional text
            // whatever its capacity. A required category with capacity 3 shows the "choose x" text
            // with 3, and one with capacity 1 or 0 falls through to the single-dish text.
            if (!item.isRequired)
                binding.categoryCapacity.text = context.getString(R.string.choose_optionally)
            else if (item.capacity > 1)
                binding.categoryCapacity.text = context.getString(R.string.choose_x_dishes, item.capacity)
            else
                binding.categoryCapacity.text = context.getString(R.string.choose_one_dish)
        }

        // A partial update leaves a category row exactly as its last full bind drew it.
        override fun bindWithPayloads(item: Model) {
            //not implemented
        }
    }

    /**
     * compoundBtn is the checkbox or radio button supplied by the concrete subclass. This lets the
     * shared payload and listener code update it without knowing which layout was inflated.
     */
    private sealed class ComplexDish(
        private val binding: ViewBinding,
        private val onSelect: (Model.Dish) -> Unit,
        private val compoundBtn: CompoundButton,
    ) : CreateComplexViewHolder(binding.root) {

        override fun bindWithPayloads(item: Model) {
            item as Model.Dish
            compoundBtn.isChecked = item.isSelected
            compoundBtn.isEnabled = item.isSelectionAllowed

            // The listeners capture the model they are given. Re-attaching them here means a later
            // click reports the refreshed Dish, not the one from the previous bind.
            setListeners(item)
        }

        /**
         * The row and its button both pass the bound model unchanged. The receiver therefore sees
         * the selection state as it was before the click and must decide the new state itself.
         */
        protected fun setListeners(model: Model.Dish) {
            binding.root.setOnClickListener {
                onSelect(model)
            }
            compoundBtn.setOnClickListener {
                onSelect(model)
            }
        }

        companion object {
            fun create(
                parent: ViewGroup,
                isMultiSelect: Boolean,
                onSelect: (Model.Dish) -> Unit,
            ): ComplexDish {
                val inflater = LayoutInflater.from(parent.context)

                // true inflates the checkbox layout and false the radio-button layout. The caller
                // derives this flag from the view type.
                return if (isMultiSelect) {
                    ItemComplexUnitMultiselectBinding
                        .inflate(inflater, parent, false)
                        .run { ComplexMultiSelectDish(this, onSelect) }
                } else {
                    ItemComplexUnitSingleSelectBinding
                        .inflate(inflater, parent, false)
                        .run { ComplexSingleSelectDish(this, onSelect) }
                }
            }
        }
    }

    private class ComplexSingleSelectDish(
        private val binding: ItemComplexUnitSingleSelectBinding,
        onSelect: (Model.Dish) -> Unit,
    ): ComplexDish(binding, onSelect, binding.isSelectedRadioButton) {

        override fun bind(item: Model) {
            item as Model.Dish
            binding.isSelectedRadioButton.text = item.dish.name
            // A blank weight hides the view, but its text is still formatted and set, so nothing
            // stale remains when the view is shown again.
            binding.dishWeight.setVisibleOrGone(item.dish.weight.isNotBlank())
            binding.dishWeight.text = binding.root.context.getString(R.string.dish_weight_x, item.dish.weight)
            binding.isSelectedRadioButton.isChecked = item.isSelected
            binding.isSelectedRadioButton.isEnabled = item.isSelectionAllowed

            setListeners(item)

            // The image is requested only on a full bind, so selection-only payload updates do not
            // reload it.
            App.photoManager.loadImage(
                config = LoadPhotoConfig(
                    url = item.dish.image,
                    placeholder = R.drawable.ic_food
                ),
                imageView = binding.dishImage
            )
        }
    }

    private class ComplexMultiSelectDish(
        private val binding: ItemComplexUnitMultiselectBinding,
        onSelect: (Model.Dish) -> Unit,
    ): ComplexDish(binding, onSelect, binding.isSelectedChkBox) {

        /**
         * Mirrors the single-select bind, but uses the checkbox instead of the radio button.
         */
        override fun bind(item: Model) {
            item as Model.Dish
            binding.isSelectedChkBox.text = item.dish.name
            binding.dishWeight.setVisibleOrGone(item.dish.weight.isNotBlank())
            binding.dishWeight.text =  binding.root.context.getString(R.string.dish_weight_x, item.dish.weight)
            binding.isSelectedChkBox.isChecked = item.isSelected
            binding.isSelectedChkBox.isEnabled = item.isSelectionAllowed

            setListeners(item)

            App.photoManager.loadImage(
                config = LoadPhotoConfig(
                    url = item.dish.image,
                    placeholder = R.drawable.ic_food
                ),
                imageView = binding.dishImage
            )
        }
    }

    sealed class Model {
        data class Category(
            val id: String,
            val name: String,
            val capacity: Int,
            val isRequired: Boolean,
        ): Model()

        /**
         * isSelectionAllowed defaults to true. In this file it only drives the button's enabled
         * flag, and the row's own click listener is still attached.
         */
        data class Dish(
            val dish: FoodComplexItemNomenclature,
            val isSelected: Boolean,
            val isMultiselect: Boolean,
            val isSelectionAllowed: Boolean = true,
        ): Model()
    }
}
