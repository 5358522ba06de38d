/*
 * Diffs DocRejectReasonState rows through DiffUtil, pairing them by id and rebinding a paired row
 * when equals fails.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.presentation_layer.dialog.doc.doc_reject.state.DocRejectReasonState

class DocRejectReasonDiffUtil : DiffUtil.ItemCallback<DocRejectReasonState>() {
    /**
     * Items match by id; a changed field rebinds the row.
     */
    override fun areItemsTheSame(oldItem: DocRejectReasonState, newItem: DocRejectReasonState) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: DocRejectReasonState, newItem: DocRejectReasonState) = oldItem == newItem

    /**
     * Nested so that binding code can name this marker as
     * DocRejectReasonDiffUtil.Payload.SELECTED_STATE_CHANGED for a partial rebind.
     */
    enum class Payload {
        SELECTED_STATE_CHANGED
    }
}
