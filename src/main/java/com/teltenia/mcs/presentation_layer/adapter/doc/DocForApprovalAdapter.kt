/*
 * Lists DocForApprovalState rows using DocForApprovalDiffUtil, with a single row type and the
 * listener passed at construction given to all rows.
 */
package com.teltenia.mcs.presentation_layer.adapter.doc

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.presentation_layer.diff_util.DocForApprovalDiffUtil
import com.teltenia.mcs.presentation_layer.screen.doc.details.state.DocForApprovalState
import com.teltenia.mcs.presentation_layer.view_holder.DocForApprovalViewHolder

class DocForApprovalAdapter(
    private val listener: DocForApprovalViewHolder.ViewHolderListener
) : ListAdapter<DocForApprovalState, DocForApprovalViewHolder>(DocForApprovalDiffUtil()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocForApprovalViewHolder {
        return DocForApprovalViewHolder.create(parent)
    }

    override fun onBindViewHolder(
        holder: DocForApprovalViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.onBind(item, listener)
    }

    /**
     * The payloads list is never read; a partial update does the same full onBind as the overload
     * above, so the whole row is redrawn.
     */
    override fun onBindViewHolder(
        holder: DocForApprovalViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val item = getItem(position)
        holder.onBind(item, listener)
    }
}
