/*
 * Diffs selectable hazard kinds by the wrapped kind's id, so a change elsewhere in the wrapper,
 * caught by equals, rebinds the same row.
 */
package com.teltenia.mcs.presentation_layer.adapter.selectable_hazard_kinds

import androidx.recyclerview.widget.DiffUtil

class SelectableHazardKindDiffUtil : DiffUtil.ItemCallback<SelectableHazardKind>() {

    override fun areItemsTheSame(oldItem: SelectableHazardKind, newItem: SelectableHazardKind): Boolean =
        oldItem.kind.id == newItem.kind.id

    override fun areContentsTheSame(oldItem: SelectableHazardKind, newItem: SelectableHazardKind): Boolean =
        oldItem == newItem
}
