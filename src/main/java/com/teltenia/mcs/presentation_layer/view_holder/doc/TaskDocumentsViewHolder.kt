/*
 * Hosts a nested vertical list of documents inside one outer row. Each bind builds a fresh
 * DocForApprovalAdapter around the given listener, submits the document states to it and attaches
 * a linear layout manager.
 */
package com.teltenia.mcs.presentation_layer.view_holder.doc

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.databinding.ItemRecyclerBinding
import com.teltenia.mcs.presentation_layer.adapter.doc.DocForApprovalAdapter
import com.teltenia.mcs.presentation_layer.screen.doc.details.state.DocForApprovalState
import com.teltenia.mcs.presentation_layer.view_holder.DocForApprovalViewHolder

class TaskDocumentsViewHolder(private val binding: ItemRecyclerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        model: List<DocForApprovalState>,
        listener: DocForApprovalViewHolder.ViewHolderListener,
    ) {
        // A new adapter is created on every bind, so nothing from a previous bind's adapter
        // carries over to the nested list.
        binding.documents.adapter = DocForApprovalAdapter(listener).apply {
            submitList(model)
        }
        binding.documents.layoutManager = LinearLayoutManager(binding.root.context)
    }
}
