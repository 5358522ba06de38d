/*
 * Diffs HotLineContact rows through DiffUtil by equality in both checks, so a contact with any
 * changed field becomes a new row.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.HotLineContact

class HotLineContactDiffUtil : DiffUtil.ItemCallback<HotLineContact>() {
    override fun areItemsTheSame(oldItem: HotLineContact, newItem: HotLineContact) = oldItem == newItem

    override fun areContentsTheSame(oldItem: HotLineContact, newItem: HotLineContact) = oldItem == newItem
}
