/*
 * Shows DocApproverState rows in a RecyclerView: ListAdapter diffs each submitted list with
 * DocApproverStateDiffUtil, every row is built by DocApproverViewHolder.create with no view-type
 * split, and binding hands the item at the bound position to the holder's onBind.
 */
package com.teltenia.mcs.presentation_layer.adapter.doc

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.presentation_layer.diff_util.DocApproverStateDiffUtil
import com.teltenia.mcs.presentation_layer.screen.doc.details.state.DocApproverState
import com.teltenia.mcs.presentation_layer.view_holder.DocApproverViewHolder

class DocApproverAdapter : ListAdapter<DocApproverState, DocApproverViewHolder>(DocApproverStateDiffUtil()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocApproverViewHolder {
        return DocApproverViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: DocApproverViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }
}
