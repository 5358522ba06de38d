/*
 * Shows a Document's name in the docName view of its ItemDocForApprovalBinding row. Each bind
 * overwrites the text, so a reused holder keeps no earlier name.
 */
package com.teltenia.mcs.presentation_layer.view_holder.doc

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.data_layer.model.doc.Document
import com.teltenia.mcs.databinding.ItemDocForApprovalBinding

class DocumentViewHolder(private val binding: ItemDocForApprovalBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(model: Document) {
        binding.docName.text = model.name
    }
}
