/*
 * Shows one approver's name in a document details list using view binding. The outer create passes
 * the parent to the only subclass, which inflates ItemDocApproverBinding. onBind then writes the
 * item into that binding.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.databinding.ItemDocApproverBinding
import com.teltenia.mcs.presentation_layer.screen.doc.details.state.DocApproverState

sealed class DocApproverViewHolder(
    private val binding: ItemDocApproverBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(item: DocApproverState) {
        // The status icon is set visible on every bind, whatever the item holds.
        binding.statusIcon.visibility = View.VISIBLE
        binding.name.text = item.name
    }

    class ApproverViewHolder(binding: ItemDocApproverBinding) : DocApproverViewHolder(binding) {
        companion object {
            fun create(parentView: ViewGroup): DocApproverViewHolder {
                val binding: ItemDocApproverBinding = ItemDocApproverBinding.inflate(
                    LayoutInflater.from(parentView.context), parentView, false
                )
                return ApproverViewHolder(binding)
            }
        }
    }

    companion object {
        fun create(rootView: ViewGroup): DocApproverViewHolder {
            return ApproverViewHolder.create(rootView)
        }
    }
}
