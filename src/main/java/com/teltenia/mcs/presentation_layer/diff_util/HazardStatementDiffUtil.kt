package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement

class HazardStatementDiffUtil : DiffUtil.ItemCallback<HazardStatement>() {
    /**
     * Items match by id; a changed field rebinds the row.
     */
    override fun areItemsTheSame(oldItem: HazardStatement, newItem: HazardStatement) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: HazardStatement, newItem: HazardStatement) = oldItem == newItem
}
