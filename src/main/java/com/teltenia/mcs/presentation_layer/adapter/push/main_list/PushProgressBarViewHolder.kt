/*
 * Holder for the pagination progress row, which only holds the inflated layout and has nothing to
 * bind.
 */
package com.teltenia.mcs.presentation_layer.adapter.push.main_list

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.databinding.ItemPaginationProgressBarBinding

class PushProgressBarViewHolder(binding: ItemPaginationProgressBarBinding) : RecyclerView.ViewHolder(binding.root)
