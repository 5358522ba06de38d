/*
 * Shows media files through ListAdapter, so rows change by submitList and MediaFileDiffUtil
 * diffing; every row uses one holder type, and each bind receives the listener passed at
 * construction.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.presentation_layer.diff_util.MediaFileDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.AttachedFilesViewHolder

class AttachedFilesAdapter(
    private val listener: AttachedFilesViewHolder.ViewHolderListener

) : ListAdapter<MediaFile, AttachedFilesViewHolder>(MediaFileDiffUtil()) {

    /**
     * viewType is ignored because only one layout exists.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachedFilesViewHolder =
        AttachedFilesViewHolder.create(parent)

    override fun onBindViewHolder(holder: AttachedFilesViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, listener)
    }
}
