/*
 * Tells DiffUtil how to compare category and dish rows of a complex's content list. Two rows match
 * only if they are the same model type with the same non-null id: a category's own id, or the id
 * of its dish. A matched pair is redrawn whenever the two models are unequal.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.presentation_layer.view_holder.ComplexContentViewHolder

class ComplexContentDiffUtil : DiffUtil.ItemCallback<ComplexContentViewHolder.Model>() {

    override fun areItemsTheSame(oldItem: ComplexContentViewHolder.Model, newItem: ComplexContentViewHolder.Model): Boolean {
        // The type check runs first, so a Category and a Dish that happen to share an id string
        // never match.
        return if (oldItem::class != newItem::class) {
            false
        } else {
            // A null id on either side makes the rows different, so DiffUtil removes and
            // re-inserts that row instead of updating it.
            val oldId = oldItem.getId() ?: return false
            val newId = newItem.getId() ?: return false
            oldId == newId
        }
    }

    override fun areContentsTheSame(oldItem: ComplexContentViewHolder.Model, newItem: ComplexContentViewHolder.Model): Boolean {
        // Uses whole-model equality, so any field change, not only the id, triggers a rebind.
        return oldItem == newItem
    }

    private fun ComplexContentViewHolder.Model.getId(): String? {
        return when(this) {
            is ComplexContentViewHolder.Model.Category -> this.id
            is ComplexContentViewHolder.Model.Dish -> this.dish.id
        }
    }

}
