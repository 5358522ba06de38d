/*
 * Shows one tag as the row's text, and each tap passes that same tag string to the supplied click
 * function.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.databinding.ItemPostTagBinding

class PostTagViewHolder(
    private val binding: ItemPostTagBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(tag: String, onClick: (String) -> Unit) {
        binding.root.text = tag
        binding.root.setOnClickListener {
            onClick(tag)
        }
    }
}
