/*
 * Diffs DocApproverState rows by full equality in both checks, so any changed field makes DiffUtil
 * treat the row as removed and a new one inserted.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil
import com.teltenia.mcs.presentation_layer.screen.doc.details.state.DocApproverState

class DocApproverStateDiffUtil : DiffUtil.ItemCallback<DocApproverState>() {
    override fun areItemsTheSame(oldItem: DocApproverState, newItem: DocApproverState) = oldItem == newItem

    override fun areContentsTheSame(oldItem: DocApproverState, newItem: DocApproverState) = oldItem == newItem
}
