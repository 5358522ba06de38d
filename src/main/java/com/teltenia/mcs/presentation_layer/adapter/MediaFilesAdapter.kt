/*
 * Shows media files through the ListAdapter differ and gives each row a ViewHolderType chosen from
 * its position, which also selects how the view holder is created. setData submits a fresh list
 * copy, after which the differ supplies getItem and itemCount. The flags set by the setters are
 * read at each bind and each view-type query and trigger no redraw themselves, so they take effect
 * only for rows bound or typed afterwards.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.data_layer.enums.ViewHolderType.FIRST
import com.teltenia.mcs.data_layer.enums.ViewHolderType.FIRST_LAST
import com.teltenia.mcs.data_layer.enums.ViewHolderType.LAST
import com.teltenia.mcs.data_layer.enums.ViewHolderType.MIDDLE
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.presentation_layer.diff_util.MediaFileDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.MediaFileViewHolder

class MediaFilesAdapter : ListAdapter<MediaFile, MediaFileViewHolder>(MediaFileDiffUtil()) {

    private var listener: MediaFileViewHolder.ViewHolderListener? = null
    private var isDeleteButtonVisible: Boolean = false
    private var isSmallItem: Boolean = false
    private var isSeparatorNeeded: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaFileViewHolder {
        return MediaFileViewHolder.create(parent, ViewHolderType.getType(viewType))
    }

    override fun onBindViewHolder(holder: MediaFileViewHolder, position: Int) {
        holder.bind(getItem(position), listener, isDeleteButtonVisible, isSmallItem, isSeparatorNeeded)
    }

    override fun getItemViewType(position: Int): Int {

        // The enum is turned into an int for RecyclerView and turned back by
        // ViewHolderType.getType in onCreateViewHolder.
        return ViewHolderType.getIntValue(getViewHolderType(position))
    }

    private fun getViewHolderType(position: Int): ViewHolderType {

        // With separators, one item gives FIRST_LAST, and three give FIRST, MIDDLE, LAST; without
        // them every row is FIRST_LAST.
        return if (isSeparatorNeeded) {
            when {
                !equalWithPrevious(position) && !equalWithNext(position) -> FIRST_LAST
                !equalWithPrevious(position) && equalWithNext(position) -> FIRST
                equalWithPrevious(position) && !equalWithNext(position) -> LAST
                else -> MIDDLE
            }
        } else {
            FIRST_LAST
        }
    }

    private fun equalWithPrevious(position: Int): Boolean {

        // True whenever a previous position exists; the items themselves are not compared.
        return position - 1 > -1
    }

    private fun equalWithNext(position: Int): Boolean {

        return position + 1 < itemCount
    }

    fun setData(newList: List<MediaFile>) {

        // A new list instance is passed each time, since the differ ignores a resubmitted
        // identical instance.
        submitList(newList.toMutableList())
    }

    fun setListener(listener: MediaFileViewHolder.ViewHolderListener?) {
        this.listener = listener
    }

    fun setDeleteButtonVisibility(isVisible: Boolean) {
        isDeleteButtonVisible = isVisible
    }

    fun setSmallItem(isSmallItem: Boolean) {
        this.isSmallItem = isSmallItem
    }

    fun setSeparatorNecessity(isSeparatorNeeded: Boolean) {
        this.isSeparatorNeeded = isSeparatorNeeded
    }
}
