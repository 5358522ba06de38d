/*
 * Holds one inflated reason row and, on each bind, shows the reason's description and sends taps
 * on it to the listener.
 */
package com.teltenia.mcs.presentation_layer.screen.qr_work_errors.adapter

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.data_layer.model.qr_work_models.RejectReason
import com.teltenia.mcs.databinding.ItemRejectReasonBinding

class QrWorkErrorsViewHolder(
    private val binding: ItemRejectReasonBinding,
    private val listener: QrWorkErrorsListener,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: RejectReason) {
        binding.apply {
            error.text = model.description
            // Set again on every bind so a recycled row reports its current model, not the one it
            // showed before.
            error.setOnClickListener { listener.onErrorClick(model) }
        }
    }
}
