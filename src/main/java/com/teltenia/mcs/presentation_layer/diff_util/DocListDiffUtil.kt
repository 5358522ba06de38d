package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.presentation_layer.screen.doc.list.models.DocListItem

class DocListDiffUtil : DiffUtil.ItemCallback<DocListItem>() {
    /**
     * Items match by id; a changed field rebinds the row.
     */
    override fun areItemsTheSame(oldItem: DocListItem, newItem: DocListItem) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: DocListItem, newItem: DocListItem) = oldItem == newItem
}
