/*
 * Shows community documents in a RecyclerView, diffing updates through a ListAdapter and giving
 * each row a view type from its place in the list. setData both stores the list and submits it.
 * getViewHolderType reads the size of that stored list, not the adapter's current list. The type's
 * int value comes back into onCreateViewHolder, which builds a matching holder. Taps reach the
 * listener through bind.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.data_layer.response_body.CommunityDocumentResponse
import com.teltenia.mcs.presentation_layer.diff_util.CommunityDocumentsDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.CommunityDocumentsViewHolder

class CommunityDocumentsAdapter :
    ListAdapter<CommunityDocumentResponse, CommunityDocumentsViewHolder>(CommunityDocumentsDiffUtil()) {

    /**
     * Handed to each holder in onBindViewHolder and may be null; a new value reaches only rows
     * bound after it is set.
     */
    var listener: ((CommunityDocumentResponse) -> Unit)? = null
    private var list: List<CommunityDocumentResponse> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityDocumentsViewHolder {
        return CommunityDocumentsViewHolder.create(parent, ViewHolderType.getType(viewType))
    }

    override fun getItemViewType(position: Int): Int =
        ViewHolderType.getIntValue(getViewHolderType(position))


    override fun onBindViewHolder(holder: CommunityDocumentsViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }


    fun setData(newList: List<CommunityDocumentResponse>) {
        list = newList
        submitList(newList)
    }


    /**
     * Example: with 3 items, positions 0, 1 and 2 give FIRST, MIDDLE and LAST. With 1 item,
     * position 0 gives FIRST_LAST because the size check comes first.
     */
    private fun getViewHolderType(position: Int): ViewHolderType {
        val size = list.size
        return when {
            size == 1 -> ViewHolderType.FIRST_LAST
            position == 0 -> ViewHolderType.FIRST
            position == size - 1 -> ViewHolderType.LAST
            else -> ViewHolderType.MIDDLE
        }
    }
}
