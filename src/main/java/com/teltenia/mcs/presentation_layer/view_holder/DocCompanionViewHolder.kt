/*
 * Renders a companion document row, with its icon and name, and passes taps to a
 * ViewHolderListener from the caller. create inflates ItemDocCompanionBinding through the only
 * subclass. onBind must run for each item, because it both fills the views and installs the click
 * handler.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.databinding.ItemDocCompanionBinding
import com.teltenia.mcs.presentation_layer.screen.doc.details.state.CompanionDocState

sealed class DocCompanionViewHolder(
    private val binding: ItemDocCompanionBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(item: CompanionDocState, listener: ViewHolderListener) {
        // The click lambda captures this item, and the next bind replaces it, so a recycled row
        // reports the item it shows now.
        binding.root.setOnClickListener { listener.onItemClick(item) }
        binding.icon.setImageResource(item.iconRes)
        binding.name.text = item.name
    }

    /**
     * The owner of the list implements this to handle row taps. It receives the item bound to the
     * tapped row.
     */
    interface ViewHolderListener {

        fun onItemClick(item: CompanionDocState)
    }

    class CompanionViewHolder(
        binding: ItemDocCompanionBinding
    ) : DocCompanionViewHolder(binding) {
        companion object {
            fun create(parentView: ViewGroup): DocCompanionViewHolder {
                val binding: ItemDocCompanionBinding = ItemDocCompanionBinding.inflate(
                    LayoutInflater.from(parentView.context), parentView, false
                )
                return CompanionViewHolder(binding)
            }
        }
    }

    companion object {
        fun create(rootView: ViewGroup): DocCompanionViewHolder {
            return CompanionViewHolder.create(rootView)
        }
    }
}
