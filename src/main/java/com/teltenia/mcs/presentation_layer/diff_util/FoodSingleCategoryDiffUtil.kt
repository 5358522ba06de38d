/*
 * Tells DiffUtil how to compare food menu rows of one category. A dish, a complex or a
 * cart-details item matches only an item of the same type with the same id, and is redrawn when
 * the two are unequal. For matched rows it picks a payload: a changed complex itemId takes
 * precedence, then a changed quantity, and otherwise there is none.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.food.FoodCartDetailsItem
import com.teltenia.mcs.data_layer.model.food.FoodMenuComplexModel
import com.teltenia.mcs.data_layer.model.food.FoodMenuDishModel
import com.teltenia.mcs.data_layer.model.food.FoodMenuItem

class FoodSingleCategoryDiffUtil : DiffUtil.ItemCallback<FoodMenuItem>() {

	override fun areItemsTheSame(oldItem: FoodMenuItem, newItem: FoodMenuItem) =
		if (oldItem is FoodMenuDishModel && newItem is FoodMenuDishModel) {
			oldItem.id == newItem.id
		} else if (oldItem is FoodMenuComplexModel && newItem is FoodMenuComplexModel) {
			oldItem.id == newItem.id
		} else if (oldItem is FoodCartDetailsItem && newItem is FoodCartDetailsItem) {
			oldItem.id == newItem.id
		} else {
			// Items of different types, or of a FoodMenuItem type not listed above, never match,
			// so DiffUtil replaces the row.
			false
		}

	override fun areContentsTheSame(oldItem: FoodMenuItem, newItem: FoodMenuItem) =
		if (oldItem is FoodMenuDishModel && newItem is FoodMenuDishModel) {
			oldItem == newItem
		} else if (oldItem is FoodMenuComplexModel && newItem is FoodMenuComplexModel) {
			oldItem == newItem
		} else if (oldItem is FoodCartDetailsItem && newItem is FoodCartDetailsItem) {
			oldItem == newItem
		} else {
			// Kept consistent with areItemsTheSame: any other type pair counts as changed.
			false
		}

	override fun getChangePayload(oldItem: FoodMenuItem, newItem: FoodMenuItem): Any? {
		return when {
			(oldItem as? FoodMenuComplexModel)?.itemId != (newItem as? FoodMenuComplexModel)?.itemId -> {
				COMPLEX_ASSEMBLED
			}
			// Quantity is compared only when itemId did not differ, so a row where both changed
			// gets COMPLEX_ASSEMBLED alone.
			oldItem.quantity != newItem.quantity -> QUANTITY_CHANGED
			else -> null
		}
	}

	companion object {

		/**
		 * Public, so binding code can match these strings among the payloads it receives.
		 */
		const val QUANTITY_CHANGED = "quantity_changed"
		const val COMPLEX_ASSEMBLED = "COMPLEX_ASSEMBLED"
	}
}
