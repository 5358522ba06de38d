/*
 * Shows a member image, except that the row at adapter position 6 turns into a "+" counter whose
 * text comes from the model's name field.
 */
package com.teltenia.mcs.presentation_layer.view_holder.doc

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.data_layer.model.doc.ItemTaskMember
import com.teltenia.mcs.databinding.ItemTaskMemberBinding

class ItemTaskMemberViewHolder(private val binding: ItemTaskMemberBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(model: ItemTaskMember) {
        with(binding) {
            // The item at position 6 shows a "+N" counter instead of the image
            if (absoluteAdapterPosition == 6) {
                count.isVisible = true
                image.isVisible = false
                // The counter is "+" followed by the name, so a name of "3" renders "+3".
                count.text = "+${model.name}"
            } else {
                count.isVisible = false
                image.isVisible = true
            }
        }
    }
}
