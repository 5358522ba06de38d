/*
 * Compares two CommunityDocumentResponse lists for RecyclerView updates through DiffUtil: rows are
 * paired by id, and the model's equals then decides whether a paired row has changed.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.response_body.CommunityDocumentResponse

class CommunityDocumentsDiffUtil : DiffUtil.ItemCallback<CommunityDocumentResponse>() {
    /**
     * Items match by id; a changed field rebinds the row.
     */
    override fun areItemsTheSame(oldItem: CommunityDocumentResponse, newItem: CommunityDocumentResponse) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CommunityDocumentResponse, newItem: CommunityDocumentResponse) = oldItem == newItem
}
