/*
 * Shows ServiceModel items in a RecyclerView. ListAdapter diffs each submitted list with
 * FavoritePopularServicesDiffUtil, onCreateViewHolder inflates one item layout per holder, and
 * onBindViewHolder passes the model at a position to the holder's bind.
 */
package com.teltenia.mcs.presentation_layer.screen.services.adapter.favorite_popular

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.model.services.model.ServiceModel
import com.teltenia.mcs.databinding.ItemServicesFavoritePopularBinding

/**
 * The callback and theme flag are fixed at construction and handed unchanged to every holder; with
 * a null callback, taps on items do nothing.
 */
class FavoritePopularServicesAdapter(
    private val clickListener: ((ServiceModel, longClick: Boolean) -> Unit)?,
    private val isDarkTheme: Boolean = false
) : ListAdapter<ServiceModel, FavoritePopularServicesViewHolder>(
    FavoritePopularServicesDiffUtil()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoritePopularServicesViewHolder {
        val binding = ItemServicesFavoritePopularBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return FavoritePopularServicesViewHolder(binding, clickListener, isDarkTheme)
    }

    override fun onBindViewHolder(holder: FavoritePopularServicesViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
