/*
 * Diffs CompanionDocState rows for a RecyclerView through DiffUtil: id pairs an old row with a new
 * one, and equals on the whole state decides whether it is rebound.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.presentation_layer.screen.doc.details.state.CompanionDocState

class CompanionDocStateDiffUtil : DiffUtil.ItemCallback<CompanionDocState>() {
    /**
     * Items match by id; a changed field rebinds the row.
     */
    override fun areItemsTheSame(oldItem: CompanionDocState, newItem: CompanionDocState) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CompanionDocState, newItem: CompanionDocState) = oldItem == newItem
}
