/*
 * Diffs popular requests by requestId, so a request whose other fields change keeps its place and
 * is rebound when equals reports a difference.
 */
package com.teltenia.mcs.presentation_layer.adapter.ai

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.ai.popularRequest.PopularRequest

class PopularRequestsDiffUtil : DiffUtil.ItemCallback<PopularRequest>() {

    override fun areItemsTheSame(oldItem: PopularRequest, newItem: PopularRequest): Boolean =
        oldItem.requestId == newItem.requestId

    override fun areContentsTheSame(oldItem: PopularRequest, newItem: PopularRequest): Boolean = oldItem == newItem
}
