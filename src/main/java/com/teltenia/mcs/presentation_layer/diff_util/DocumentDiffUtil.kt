/*
 * Diffs Document rows by equality alone, so an edited document is replaced as a new row rather
 * than rebound.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.doc.Document

class DocumentDiffUtil : DiffUtil.ItemCallback<Document>() {
    override fun areItemsTheSame(oldItem: Document, newItem: Document) = oldItem == newItem

    override fun areContentsTheSame(oldItem: Document, newItem: Document) = oldItem == newItem
}
