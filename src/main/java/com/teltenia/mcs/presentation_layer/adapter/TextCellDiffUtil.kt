/*
 * Diffs plain strings: equal text is the same item with the same content, so an edited string is
 * removed and reinserted.
 */
package com.teltenia.mcs.presentation_layer.adapter

import androidx.recyclerview.widget.DiffUtil

class TextCellDiffUtil : DiffUtil.ItemCallback<String>() {

    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
