/*
 * Diffs MediaFile rows by equality alone, so a file with any changed field is replaced as a new
 * row.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.MediaFile

class MediaFileDiffUtil : DiffUtil.ItemCallback<MediaFile>() {
    override fun areItemsTheSame(oldItem: MediaFile, newItem: MediaFile) = oldItem == newItem

    override fun areContentsTheSame(oldItem: MediaFile, newItem: MediaFile) = oldItem == newItem
}
