/*
 * Lists selectable hazard kinds and gives each row a view type by its position, so the first,
 * last, middle and only rows can use separate layouts.
 */
package com.teltenia.mcs.presentation_layer.adapter.selectable_hazard_kinds

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.enums.ViewHolderType

class SelectableHazardKindsAdapter :
    ListAdapter<SelectableHazardKind, SelectableHazardKindViewHolder>(SelectableHazardKindDiffUtil()) {

    /**
     * Set this before binding, because holders bound earlier keep the listener they were given.
     */
    var listener: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableHazardKindViewHolder =
        SelectableHazardKindViewHolder.create(
            parentView = parent,
            type = ViewHolderType.getType(intValue = viewType)
        )

    override fun onBindViewHolder(holder: SelectableHazardKindViewHolder, position: Int) {
        holder.bind(item = getItem(position), listener = listener)
    }

    override fun getItemViewType(position: Int): Int =
        ViewHolderType.getIntValue(type = getViewHolderType(position = position))

    /**
     * With three items, positions 0, 1 and 2 map to FIRST, MIDDLE and LAST. A single item is both
     * first and last, so FIRST_LAST is checked first.
     */
    private fun getViewHolderType(position: Int) = when {
        position == 0 && position == itemCount - 1 -> ViewHolderType.FIRST_LAST
        position == 0 -> ViewHolderType.FIRST
        position == itemCount - 1 -> ViewHolderType.LAST
        else -> ViewHolderType.MIDDLE
    }
}
