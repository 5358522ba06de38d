/*
 * Diffs DiscrepancyModel rows through DiffUtil by equality in both checks, so a discrepancy with
 * any changed field is handled as a removal plus an insertion.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.environmental_control.DiscrepancyModel

class InconsistencyDiffUtil : DiffUtil.ItemCallback<DiscrepancyModel>() {
    override fun areItemsTheSame(oldItem: DiscrepancyModel, newItem: DiscrepancyModel) = oldItem == newItem

    override fun areContentsTheSame(oldItem: DiscrepancyModel, newItem: DiscrepancyModel) = oldItem == newItem
}
