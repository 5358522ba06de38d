package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.entity.CommunitySubject

class CommunitySubjectDiffUtil : DiffUtil.ItemCallback<CommunitySubject>() {
    /**
     * Items match by id; a changed field rebinds the row.
     */
    override fun areItemsTheSame(oldItem: CommunitySubject, newItem: CommunitySubject) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CommunitySubject, newItem: CommunitySubject) = oldItem == newItem
}
