/*
 * Lets DiffUtil match RejectReason rows by code alone. A matched row counts as unchanged only when
 * its description is equal too, so a new description redraws the row.
 */
package com.teltenia.mcs.presentation_layer.screen.qr_work_errors.adapter

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.qr_work_models.RejectReason

class RejectReasonDiffUtil : DiffUtil.ItemCallback<RejectReason>() {
    override fun areItemsTheSame(oldItem: RejectReason, newItem: RejectReason) = oldItem.code == newItem.code

    override fun areContentsTheSame(oldItem: RejectReason, newItem: RejectReason) =
        oldItem.code == newItem.code && oldItem.description == newItem.description
}
