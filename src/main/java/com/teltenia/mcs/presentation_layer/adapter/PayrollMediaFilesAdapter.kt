/*
 * Shows MediaFile items in a RecyclerView, handing each row's ViewHolder the item and the shared
 * listener when it is bound. setData stores the new list in list and also hands it to
 * ListAdapter's submitList; getItem and getItemCount read list, so positions follow the list from
 * the latest setData call.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.presentation_layer.diff_util.MediaFileDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.PayrollMediaFileViewHolder

class PayrollMediaFilesAdapter :
    ListAdapter<MediaFile, PayrollMediaFileViewHolder>(MediaFileDiffUtil()) {

    /**
     * Set to an empty list in init, so no rows show until setData, which replaces it before
     * submitList runs.
     */
    private lateinit var list: List<MediaFile>
    private var listener: PayrollMediaFileViewHolder.ViewHolderListener? = null

    init {
        list = ArrayList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayrollMediaFileViewHolder {
        return PayrollMediaFileViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: PayrollMediaFileViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    override fun getItem(position: Int): MediaFile {
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setData(newList: List<MediaFile>) {
        list = newList
        submitList(newList)
    }

    fun setListener(listener: PayrollMediaFileViewHolder.ViewHolderListener?) {
        this.listener = listener
    }
}
