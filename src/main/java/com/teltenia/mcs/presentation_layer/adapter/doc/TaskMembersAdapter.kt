/*
 * Shows task members in one row layout: setData passes the list to ListAdapter, which diffs it
 * with ItemTaskMemberDiffUtil, and each row is inflated from ItemTaskMemberBinding and filled by
 * its view holder's bind.
 */
package com.teltenia.mcs.presentation_layer.adapter.doc

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.model.doc.ItemTaskMember
import com.teltenia.mcs.databinding.ItemTaskMemberBinding
import com.teltenia.mcs.presentation_layer.diff_util.ItemTaskMemberDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.doc.ItemTaskMemberViewHolder

class TaskMembersAdapter :
    ListAdapter<ItemTaskMember, ItemTaskMemberViewHolder>(
        ItemTaskMemberDiffUtil()
    ) {

    fun setData(list: List<ItemTaskMember>) {
        submitList(list)
    }

    /**
     * With only one row layout, viewType is ignored and every row gets the same holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemTaskMemberViewHolder {
        val binding = ItemTaskMemberBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemTaskMemberViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemTaskMemberViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

}
