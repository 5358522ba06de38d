/*
 * Holder for the empty-list placeholder row, which only inflates the layout and has no bind step.
 */
package com.teltenia.mcs.presentation_layer.adapter.push.main_list

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.databinding.ItemPushEmptyListBinding

class PushEmptyListViewHolder(binding: ItemPushEmptyListBinding) : RecyclerView.ViewHolder(binding.root)
