/*
 * Diffs response-area filter rows held as (area, flag) pairs: the area alone gives identity, so
 * flipping the Boolean keeps the row in place and only rebinds it.
 */
package com.teltenia.mcs.presentation_layer.adapter.hardware_malfunction

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.services.body.ResponseArea

class MalfunctionFilterResponseAreaDiffUtil : DiffUtil.ItemCallback<Pair<ResponseArea, Boolean>>() {

    override fun areItemsTheSame(oldItem: Pair<ResponseArea, Boolean>, newItem: Pair<ResponseArea, Boolean>): Boolean =
        oldItem.first == newItem.first

    override fun areContentsTheSame(oldItem: Pair<ResponseArea, Boolean>, newItem: Pair<ResponseArea, Boolean>): Boolean =
        oldItem == newItem
}
