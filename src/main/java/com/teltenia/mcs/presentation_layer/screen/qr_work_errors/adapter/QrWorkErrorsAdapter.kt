/*
 * Renders RejectReason items as tappable rows in a RecyclerView, with ListAdapter diffing each
 * submitted list through RejectReasonDiffUtil.
 */
package com.teltenia.mcs.presentation_layer.screen.qr_work_errors.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.model.qr_work_models.RejectReason
import com.teltenia.mcs.databinding.ItemRejectReasonBinding

class QrWorkErrorsAdapter(private val listener: QrWorkErrorsListener) :
    ListAdapter<RejectReason, QrWorkErrorsViewHolder>(RejectReasonDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QrWorkErrorsViewHolder {
        // Inflates with attach set to false because RecyclerView adds the row itself; every holder
        // shares the adapter's single listener.
        return ItemRejectReasonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { QrWorkErrorsViewHolder(it, listener) }
    }

    override fun onBindViewHolder(holder: QrWorkErrorsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
