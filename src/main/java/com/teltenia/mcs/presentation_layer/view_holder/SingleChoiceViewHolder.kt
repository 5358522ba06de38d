/*
 * Shows one text option per row of a single-choice list through a generated view binding. The
 * companion crete inflates the binding with attach set to false, and onBind replaces only the
 * text.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.databinding.ItemRedesingSingleChoiceDialogBinding

class SingleChoiceViewHolder(
    private val binding: ItemRedesingSingleChoiceDialogBinding
): RecyclerView.ViewHolder(binding.root) {

    fun onBind(text: String) {
        binding.textView.text = text
    }

    companion object {

        fun crete(parent: ViewGroup): SingleChoiceViewHolder {
            val binding = ItemRedesingSingleChoiceDialogBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // The binding is kept so that onBind can reach the text view without findViewById.
            return SingleChoiceViewHolder(binding)
        }
    }

}
