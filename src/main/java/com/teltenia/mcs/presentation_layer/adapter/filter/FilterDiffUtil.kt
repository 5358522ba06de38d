/*
 * Diffs filter rows by type plus id, so equal ids under different types are separate items; equals
 * decides whether a row rebinds.
 */
package com.teltenia.mcs.presentation_layer.adapter.filter

import androidx.recyclerview.widget.DiffUtil

class FilterDiffUtil : DiffUtil.ItemCallback<FilterAdapterItem>() {

    override fun areItemsTheSame(oldItem: FilterAdapterItem, newItem: FilterAdapterItem): Boolean =
        oldItem.type == newItem.type && oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: FilterAdapterItem, newItem: FilterAdapterItem): Boolean = oldItem == newItem
}
