/*
 * Shows reject reasons as a diffed list: each row is built by DocRejectReasonViewHolder.create and
 * bound with the shared listener. When DocRejectReasonDiffUtil reports an update with payloads,
 * the row takes the partial path and only its selected state is refreshed. An update without
 * payloads gets a full bind.
 */
package com.teltenia.mcs.presentation_layer.adapter.doc

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.presentation_layer.dialog.doc.doc_reject.state.DocRejectReasonState
import com.teltenia.mcs.presentation_layer.diff_util.DocRejectReasonDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.DocRejectReasonViewHolder

class DocRejectReasonAdapter(
    private val listener: DocRejectReasonViewHolder.Listener
) : ListAdapter<DocRejectReasonState, DocRejectReasonViewHolder>(
    DocRejectReasonDiffUtil()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocRejectReasonViewHolder {
        return DocRejectReasonViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: DocRejectReasonViewHolder, position: Int) {

        holder.onBind(getItem(position), listener)

    }

    /**
     * Payloads are checked one by one. Only SELECTED_STATE_CHANGED calls changeSelectedState, and
     * any other payload is skipped without falling back to a full rebind.
     */
    override fun onBindViewHolder(
        holder: DocRejectReasonViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (payload in payloads) {
               if (payload is DocRejectReasonDiffUtil.Payload){
                   when(payload){
                       DocRejectReasonDiffUtil.Payload.SELECTED_STATE_CHANGED -> {
                           holder.changeSelectedState(getItem(position))
                       }
                   }
               }
            }
        }
    }


}
