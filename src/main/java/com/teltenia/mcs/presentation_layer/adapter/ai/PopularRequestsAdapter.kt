/*
 * Shows popular requests as cards inflated from item_popular_request_card, with list changes
 * worked out by PopularRequestsDiffUtil. A click callback, empty by default, is handed to each
 * holder when it is bound.
 */
package com.teltenia.mcs.presentation_layer.adapter.ai

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.ai.popularRequest.PopularRequest
import com.teltenia.mcs.presentation_layer.view_holder.ai.PopularRequestViewHolder

class PopularRequestsAdapter :
    ListAdapter<PopularRequest, PopularRequestViewHolder>(PopularRequestsDiffUtil()) {

    private var onPopularRequestClick: (PopularRequest) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularRequestViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_popular_request_card, parent, false)
        return PopularRequestViewHolder(view)
    }

    override fun onBindViewHolder(holder: PopularRequestViewHolder, position: Int) {
        holder.bind(getItem(position), onPopularRequestClick)
    }

    /**
     * Rows already on screen get the new callback only after they are bound again, for example
     * after scrolling or a new list.
     */
    fun setOnPopularRequestClickListener(listener: (PopularRequest) -> Unit) {
        onPopularRequestClick = listener
    }
}
