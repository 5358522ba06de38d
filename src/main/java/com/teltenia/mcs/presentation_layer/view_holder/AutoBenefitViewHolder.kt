/*
 * Shows one benefit used in a food order: its type name as the title and the amount used as a
 * negative price, defaulting to 0.0 when `used` is null. A touch on the title's left drawable
 * reports the benefit description through the lambda given to `bind`. An empty string is passed
 * when there is no description.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.food.OrderUsedBenefitModel
import com.teltenia.mcs.databinding.ItemAutoBenefitBinding
import com.teltenia.mcs.extension.price

class AutoBenefitViewHolder(private val binding: ItemAutoBenefitBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(model: Model, onHintClicked: (description: String) -> Unit) {
        binding.title.text = model.benefit.benefitsTypeName ?: ""
        // A touch on the left compound drawable of the title shows the benefit description
        binding.title.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val x = event.x
                // `compoundDrawables[0]` is the left drawable; without one the width is 0 and only
                // a touch at x ≤ 0 counts. Example: with a 48 px drawable, a down event at x = 30
                // shows the hint, while one at x = 60 falls through.
                val drawableWidth =
                    binding.title.compoundDrawables[0]?.bounds?.width() ?: 0
                if (x <= drawableWidth) {
                    onHintClicked(model.benefit.description ?: "")
                    return@setOnTouchListener true
                }
            }
            // Returning false leaves every other event, including touches past the drawable, to
            // the view's normal handling.
            return@setOnTouchListener false
        }
        binding.used.text =
            binding.root.context.getString(R.string.minus_price_x, model.benefit.used?.price ?: 0.0)
    }


    data class Model(val benefit: OrderUsedBenefitModel)

}
