package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.Feature

class CommunityFeatureDiffUtil : DiffUtil.ItemCallback<Feature>() {
    /**
     * Items match by id; a changed field rebinds the row.
     */
    override fun areItemsTheSame(oldItem: Feature, newItem: Feature) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Feature, newItem: Feature) = oldItem == newItem
}
