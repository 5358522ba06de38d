/*
 * Shows community subjects, typing each row as first, middle, last or sole item in the list.
 * getItem and getItemCount are overridden to read a local mutable list, so updates do not go
 * through submitList or the diff callback. setData replaces that list and rebinds everything. The
 * listener given to setListener is passed to each holder as it is bound.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.entity.CommunitySubject
import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.presentation_layer.diff_util.CommunitySubjectDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.CommunitySubjectViewHolder

class CommunitySubjectAdapter :
    ListAdapter<CommunitySubject, CommunitySubjectViewHolder>(CommunitySubjectDiffUtil()) {

    private var listener: CommunitySubjectViewHolder.ViewHolderListener? = null
    /**
     * Single source for the item count, the bound items and the position types; setData clears and
     * refills it in place.
     */
    private val list: MutableList<CommunitySubject> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunitySubjectViewHolder {
        return CommunitySubjectViewHolder.create(parent, ViewHolderType.getType(viewType))
    }

    override fun getItemViewType(position: Int): Int =
        ViewHolderType.getIntValue(getViewHolderType(position))


    /**
     * Example: with 2 items, position 0 is FIRST and position 1 is LAST. An empty list never
     * reaches here, because getItemCount returns 0.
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

    override fun onBindViewHolder(holder: CommunitySubjectViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    override fun getItem(position: Int): CommunitySubject {
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The list is changed directly, so notifyDataSetChanged is what makes the RecyclerView re-read
     * the count and rebind the rows.
     */
    fun setData(newList: List<CommunitySubject>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * Only rows bound after this call receive the new listener.
     */
    fun setListener(listener: CommunitySubjectViewHolder.ViewHolderListener) {
        this.listener = listener
    }
}
