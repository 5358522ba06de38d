/*
 * Tells DiffUtil how to compare category and dish rows on the complex-building screen. Rows match
 * by model type plus a non-null id, and are redrawn when the two models are unequal. When a
 * matched dish differs in its selection flag, a payload is returned so the bind can handle the
 * selection change as a partial update.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.presentation_layer.view_holder.CreateComplexViewHolder

class CreateComplexDiffUtil : DiffUtil.ItemCallback<CreateComplexViewHolder.Model>() {

    /**
     * A null id on either side means no match, so that row is replaced rather than updated.
     */
    override fun areItemsTheSame(oldItem: CreateComplexViewHolder.Model, newItem: CreateComplexViewHolder.Model): Boolean {
        return if (oldItem::class != newItem::class) {
            false
        } else {
            val oldId = oldItem.getId() ?: return false
            val newId = newItem.getId() ?: return false
            oldId == newId
        }
    }

    override fun areContentsTheSame(oldItem: CreateComplexViewHolder.Model, newItem: CreateComplexViewHolder.Model): Boolean {
        return oldItem == newItem
    }

    /**
     * DiffUtil calls this only for rows that matched but whose contents differ. A null result
     * means a full rebind with no payload.
     */
    override fun getChangePayload(oldItem: CreateComplexViewHolder.Model, newItem: CreateComplexViewHolder.Model): Any? {
        return if (
            oldItem is CreateComplexViewHolder.Model.Dish
            && newItem is CreateComplexViewHolder.Model.Dish
            && oldItem.isSelected != newItem.isSelected
        ) {
            // This is returned whenever selection differs, even if other dish fields changed too.
            // For example, isSelected going from false to true gives SELECTION_CHANGED.
            SELECTION_CHANGED
        } else {
            null
        }
    }

    /**
     * The when covers both Model subclasses with no else branch, so a new subclass has to be added
     * here.
     */
    private fun CreateComplexViewHolder.Model.getId(): String? {
        return when(this) {
            is CreateComplexViewHolder.Model.Category -> this.id
            is CreateComplexViewHolder.Model.Dish -> this.dish.id
        }
    }

    companion object {
        private const val SELECTION_CHANGED = "selection_changed"
    }

}
