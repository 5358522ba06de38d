/*
 * Shows a list of expert entries mixed with title rows, using two row layouts. The type of each
 * item picks the view type through getViewId. onCreateViewHolder inflates the title layout or the
 * expert layout for that view type, and onBindViewHolder then checks the item's class to bind it.
 * Lists go in through setData, which hands them to ListAdapter so ItemTaskExpertDiffUtil can diff
 * them and update only the changed rows.
 */
package com.teltenia.mcs.presentation_layer.adapter.doc

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.data_layer.model.doc.ExpertInfo
import com.teltenia.mcs.data_layer.model.doc.ExpertType
import com.teltenia.mcs.databinding.ItemMemberTitleBinding
import com.teltenia.mcs.databinding.ItemTaskExpertBinding
import com.teltenia.mcs.presentation_layer.diff_util.ItemTaskExpertDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.doc.ItemTaskExpertViewHolder
import com.teltenia.mcs.presentation_layer.view_holder.doc.ItemTaskTitleViewHolder

class TaskExpertsAdapter : ListAdapter<ExpertInfo, RecyclerView.ViewHolder>(
    ItemTaskExpertDiffUtil()
) {

    fun setData(list: List<ExpertInfo>) {
        submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ExpertType.TITLE.getViewId() -> {
                val binding = ItemMemberTitleBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                ItemTaskTitleViewHolder(binding)
            }
            else -> {
                val binding = ItemTaskExpertBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                ItemTaskExpertViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts need every item whose type maps to the TITLE view id to be an ItemTitle, and
        // every other item to be an ItemTaskExpert; if an item's type and class disagree, this
        // throws ClassCastException.
        when (val item = getItem(position)) {
            is ExpertInfo.ItemTitle -> {
                (holder as ItemTaskTitleViewHolder).bind(item)
            }
            else -> {
                (holder as ItemTaskExpertViewHolder).bind(item as ExpertInfo.ItemTaskExpert)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.getViewId()
    }


}
