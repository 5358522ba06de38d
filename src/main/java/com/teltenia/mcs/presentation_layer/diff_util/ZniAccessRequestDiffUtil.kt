/*
 * Diffs ZniProjectData rows through DiffUtil by equality in both checks, so a project entry with
 * any changed field is removed and a new one inserted.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.zni_statuses.ZniProjectData

class ZniAccessRequestDiffUtil : DiffUtil.ItemCallback<ZniProjectData>() {
    override fun areItemsTheSame(oldItem: ZniProjectData, newItem: ZniProjectData) = oldItem == newItem

    override fun areContentsTheSame(oldItem: ZniProjectData, newItem: ZniProjectData) = oldItem == newItem
}
