/*
 * Tells DiffUtil how to compare entries of the business trips list. Trip entries match by trip
 * code and count as changed when the trip object differs. Every other model matches only when
 * equal, and is then treated as unchanged.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.presentation_layer.view_holder.MyBusinessTripViewHolder

class BusinessTripsDiffUtil : DiffUtil.ItemCallback<MyBusinessTripViewHolder.Model>() {
    override fun areItemsTheSame(
        oldItem: MyBusinessTripViewHolder.Model,
        newItem: MyBusinessTripViewHolder.Model,
    ) = if (
        oldItem is MyBusinessTripViewHolder.Model.Trip &&
        newItem is MyBusinessTripViewHolder.Model.Trip
    ) {
        // The code is the identity, so a trip whose other fields change keeps its row and is only
        // rebound.
        oldItem.trip.code == newItem.trip.code
    } else {
        oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: MyBusinessTripViewHolder.Model,
        newItem: MyBusinessTripViewHolder.Model,
    ) = if (oldItem is MyBusinessTripViewHolder.Model.Trip && newItem is MyBusinessTripViewHolder.Model.Trip) {
       oldItem.trip == newItem.trip
    } else {
        // Reached only for pairs that areItemsTheSame already found equal, so nothing is left to
        // compare.
        true
    }
}
