/*
 * Diffs ZniListModel rows through DiffUtil by equality in both checks, so an entry with any
 * changed field becomes a new row.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.zni_statuses.zni_list.ZniListModel

class ZniStatusesDiffUtil : DiffUtil.ItemCallback<ZniListModel>() {
    override fun areItemsTheSame(oldItem: ZniListModel, newItem: ZniListModel) = oldItem == newItem

    override fun areContentsTheSame(oldItem: ZniListModel, newItem: ZniListModel) = oldItem == newItem
}
