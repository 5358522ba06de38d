package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.ppe.PPERequestModel

class PPERequestDiffUtil : DiffUtil.ItemCallback<PPERequestModel>() {
    /**
     * Items match by id; a changed field rebinds the row.
     */
    override fun areItemsTheSame(oldItem: PPERequestModel, newItem: PPERequestModel) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PPERequestModel, newItem: PPERequestModel) = oldItem == newItem
}
