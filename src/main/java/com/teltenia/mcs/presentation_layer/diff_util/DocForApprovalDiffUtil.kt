/*
 * Diffs DocForApprovalState rows for a RecyclerView through DiffUtil: id pairs old and new states,
 * and equals on the whole state decides whether the paired row is rebound.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.presentation_layer.screen.doc.details.state.DocForApprovalState

class DocForApprovalDiffUtil : DiffUtil.ItemCallback<DocForApprovalState>() {
    /**
     * Items match by id; a changed field rebinds the row.
     */
    override fun areItemsTheSame(oldItem: DocForApprovalState, newItem: DocForApprovalState) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: DocForApprovalState, newItem: DocForApprovalState) = oldItem == newItem
}
