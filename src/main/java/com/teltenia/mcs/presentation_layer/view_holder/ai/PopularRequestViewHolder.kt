package com.teltenia.mcs.presentation_layer.view_holder.ai

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.data_layer.model.ai.popularRequest.PopularRequest
import com.teltenia.mcs.databinding.ItemPopularRequestCardBinding

/**
 * Represents a view holder for displaying popular request items in a RecyclerView.
 *
 * @param item The view representing the popular request item.
 */
class PopularRequestViewHolder(item: View) : RecyclerView.ViewHolder(item) {

    private val binding = ItemPopularRequestCardBinding.bind(item)

    /**
     * Binds a PopularRequest to the ViewHolder.
     *
     * @param popularRequest The PopularRequest to bind to the ViewHolder.
     * @param onPopularRequestClick The callback to invoke when the popular request is clicked.
     */
    fun bind(
        popularRequest: PopularRequest,
        onPopularRequestClick: (PopularRequest) -> Unit = {},
    ) {
        with(binding) {
            idRequestText.text = popularRequest.request

            // Only the text view takes clicks. The listener is reset on each bind, and with the
            // default callback a click does nothing.
            idRequestText.setOnClickListener {
                onPopularRequestClick(popularRequest)
            }
        }
    }
}
