/*
 * Follows the same pattern for documents awaiting approval. The only subclass inflates
 * ItemDocForApprovalBinding, and onBind sets the name, puts the item's icon at the start edge of
 * the name text and sends taps to the listener. Unlike the other factories, create here returns
 * the concrete ForApprovalViewHolder type.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.databinding.ItemDocForApprovalBinding
import com.teltenia.mcs.presentation_layer.screen.doc.details.state.DocForApprovalState

sealed class DocForApprovalViewHolder(
    private val binding: ItemDocForApprovalBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(item: DocForApprovalState, listener: ViewHolderListener) {
        binding.root.setOnClickListener { listener.onItemClick(item) }
        binding.docName.text = item.name
        // A relative start drawable moves to the right side in right-to-left layouts. The zeros
        // leave the top, end and bottom drawables empty, which clears any set by an earlier bind.
        binding.docName.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0)
    }

    interface ViewHolderListener {
        fun onItemClick(item: DocForApprovalState)
    }

    class ForApprovalViewHolder(
        binding: ItemDocForApprovalBinding
    ) : DocForApprovalViewHolder(binding) {
        companion object {
            fun create(parentView: ViewGroup): ForApprovalViewHolder {
                val binding: ItemDocForApprovalBinding = ItemDocForApprovalBinding.inflate(
                    LayoutInflater.from(parentView.context), parentView, false
                )
                return ForApprovalViewHolder(binding)
            }
        }
    }

    companion object {
        fun create(rootView: ViewGroup): ForApprovalViewHolder {
            return ForApprovalViewHolder.create(rootView)
        }
    }
}
