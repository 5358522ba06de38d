/*
 * Diffs malfunction requests by number, so a request keeps its row while its other fields change;
 * equals decides whether the row rebinds.
 */
package com.teltenia.mcs.presentation_layer.adapter.hardware_malfunction

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.hardware_malfunction.MalfunctionRequest

class MalfunctionRequestsDiffUtil : DiffUtil.ItemCallback<MalfunctionRequest>() {

    override fun areItemsTheSame(oldItem: MalfunctionRequest, newItem: MalfunctionRequest): Boolean =
        oldItem.number == newItem.number

    override fun areContentsTheSame(oldItem: MalfunctionRequest, newItem: MalfunctionRequest): Boolean =
        oldItem == newItem
}
