/*
 * Lists Document items in the ItemDocForApprovalBinding row layout, comparing lists through
 * DocumentDiffUtil so only changed rows are rebound.
 */
package com.teltenia.mcs.presentation_layer.adapter.doc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.model.doc.Document
import com.teltenia.mcs.databinding.ItemDocForApprovalBinding
import com.teltenia.mcs.presentation_layer.diff_util.DocumentDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.doc.DocumentViewHolder

class DocumentsAdapter : ListAdapter<Document, DocumentViewHolder>(DocumentDiffUtil()) {

    /**
     * submitList diffs the new list against the current one off the main thread. Passing the same
     * list instance again is ignored, so a changed list must be a new object.
     */
    fun setData(list: List<Document>) {
        submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val binding = ItemDocForApprovalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DocumentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
