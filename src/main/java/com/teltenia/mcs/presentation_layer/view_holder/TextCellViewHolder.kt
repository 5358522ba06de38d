/*
 * Shows one string as the title of the row's root view, and on a click on the row passes that same
 * string to an optional callback.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.databinding.ItemTextCellBinding

class TextCellViewHolder(private val binding: ItemTextCellBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(string: String, onClickListener: ((String) -> Unit)?) {
        binding.root.title = string
        binding.root.setOnClickListener {
            onClickListener?.invoke(string)
        }
    }
}
