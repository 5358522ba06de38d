/*
 * Diffs status filter rows held as (status, flag) pairs by the status alone; for example (s,
 * false) becoming (s, true) is one item with changed contents, so it rebinds instead of being
 * removed and reinserted.
 */
package com.teltenia.mcs.presentation_layer.adapter.hardware_malfunction

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.enums.hardware_malfunction.MalfunctionRequestStatus

class MalfunctionFilterStatusDiffUtil : DiffUtil.ItemCallback<Pair<MalfunctionRequestStatus, Boolean>>() {

    override fun areItemsTheSame(oldItem: Pair<MalfunctionRequestStatus, Boolean>, newItem: Pair<MalfunctionRequestStatus, Boolean>): Boolean =
        oldItem.first == newItem.first

    override fun areContentsTheSame(oldItem: Pair<MalfunctionRequestStatus, Boolean>, newItem: Pair<MalfunctionRequestStatus, Boolean>): Boolean =
        oldItem == newItem
}
