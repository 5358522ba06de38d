/*
 * Diffs hazard kinds by id, so a kind whose other fields change stays the same item and is rebound
 * when equals differs.
 */
package com.teltenia.mcs.presentation_layer.adapter.closable_hazard_kinds

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.hazard_statement.HazardKind

class HazardKindDiffUtil : DiffUtil.ItemCallback<HazardKind>() {

    override fun areItemsTheSame(oldItem: HazardKind, newItem: HazardKind): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: HazardKind, newItem: HazardKind): Boolean =
        oldItem == newItem
}
