/*
 * Lists CompanionDocState rows, diffing them with CompanionDocStateDiffUtil, building every row
 * with DocCompanionViewHolder.create and handing each one the listener given at construction.
 */
package com.teltenia.mcs.presentation_layer.adapter.doc

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.presentation_layer.diff_util.CompanionDocStateDiffUtil
import com.teltenia.mcs.presentation_layer.screen.doc.details.state.CompanionDocState
import com.teltenia.mcs.presentation_layer.view_holder.DocCompanionViewHolder

class DocCompanionAdapter(
    private val listener: DocCompanionViewHolder.ViewHolderListener
) : ListAdapter<CompanionDocState, DocCompanionViewHolder>(CompanionDocStateDiffUtil()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocCompanionViewHolder {
        return DocCompanionViewHolder.create(parent)
    }

    override fun onBindViewHolder(
        holder: DocCompanionViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.onBind(item, listener)
    }

    /**
     * Payloads are ignored: a partial change runs the same full onBind as the two-argument
     * overload, so the whole row is redrawn.
     */
    override fun onBindViewHolder(
        holder: DocCompanionViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val item = getItem(position)
        holder.onBind(item, listener)
    }
}
