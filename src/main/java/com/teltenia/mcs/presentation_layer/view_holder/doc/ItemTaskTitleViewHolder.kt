/*
 * Puts an ExpertInfo.ItemTitle's title into the title view of an ItemMemberTitleBinding row. Each
 * bind replaces the text shown before.
 */
package com.teltenia.mcs.presentation_layer.view_holder.doc

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.data_layer.model.doc.ExpertInfo
import com.teltenia.mcs.databinding.ItemMemberTitleBinding

class ItemTaskTitleViewHolder(private val binding: ItemMemberTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(model: ExpertInfo.ItemTitle) {
        binding.title.text = model.title
    }
}
