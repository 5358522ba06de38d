/*
 * Tells DiffUtil how to compare entries of the bookings list. Booking entries match by booking id
 * and count as changed when their booking differs. Any other model matches only when equal, and is
 * then treated as unchanged.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.presentation_layer.view_holder.BookingMyViewHolder

class BookingMyDiffUtil : DiffUtil.ItemCallback<BookingMyViewHolder.Model>() {

    override fun areItemsTheSame(
        oldItem: BookingMyViewHolder.Model,
        newItem: BookingMyViewHolder.Model,
    ) = if (oldItem is BookingMyViewHolder.Model.Booking && newItem is BookingMyViewHolder.Model.Booking) {
      // Matching on id lets an edited booking be rebound in place rather than removed and
      // re-inserted.
      oldItem.booking.id == newItem.booking.id
    } else {
        oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: BookingMyViewHolder.Model,
        newItem: BookingMyViewHolder.Model,
    ) = if (oldItem is BookingMyViewHolder.Model.Booking && newItem is BookingMyViewHolder.Model.Booking) {
        oldItem.booking == newItem.booking
    } else {
        // DiffUtil asks this only after areItemsTheSame returned true, which for non-Booking
        // models means they were already equal.
        true
    }

}
