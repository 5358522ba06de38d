/*
 * Diffs PPEItem rows by equality alone, so an item with any changed field is replaced as a new
 * row.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.ppe.PPEItem

class PpeItemDiffUtil : DiffUtil.ItemCallback<PPEItem>() {
    override fun areItemsTheSame(oldItem: PPEItem, newItem: PPEItem) = oldItem == newItem

    override fun areContentsTheSame(oldItem: PPEItem, newItem: PPEItem) = oldItem == newItem
}
