/*
 * Shows the user's bookings in a RecyclerView, each wrapped as a Booking model, with an optional
 * progress row at the end while more items load. Each row's view type comes from its neighbours.
 * Consecutive bookings with the same today-or-not flag form a group, and each row is typed as the
 * first, middle or last row of that group, or as a lone row, with separate first variants for
 * groups that are not today. The hasProgressBar flag records whether a progress row was requested,
 * so repeated add or remove calls do nothing, and setData clears the flag because it replaces the
 * whole list.
 */
package com.teltenia.mcs.presentation_layer.adapter.workplaces_booking

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.enums.BookingMyViewHolderType
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingModel
import com.teltenia.mcs.presentation_layer.diff_util.BookingMyDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.BookingMyViewHolder

class BookingMyAdapter(private val listener: BookingMyViewHolder.ItemListener) :
    ListAdapter<BookingMyViewHolder.Model, BookingMyViewHolder>(BookingMyDiffUtil()) {

    private var hasProgressBar = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BookingMyViewHolder =
        BookingMyViewHolder.create(parent, BookingMyViewHolderType.getType(viewType))

    override fun onBindViewHolder(holder: BookingMyViewHolder, position: Int) =
        holder.bind(getItem(position), listener)

    override fun getItemViewType(position: Int): Int =
        BookingMyViewHolderType.getIntValue(getViewHolderType(position))

    /**
     * Progress rows get their own type before any neighbour check, since they carry no booking.
     */
    private fun getViewHolderType(positionOfTheState: Int): BookingMyViewHolderType = when {
        getItem(positionOfTheState) is BookingMyViewHolder.Model.ProgressBar -> {
            BookingMyViewHolderType.PROGRESS_BAR
        }
        else -> {
            getViewHolderTypeOfBooking(positionOfTheState)
        }
    }

    /**
     * The cases are tried in order. For [today, today, tomorrow], index 0 has no equal previous
     * row but an equal next row and is today, so it is FIRST. Index 1 matches its previous row but
     * not its next, so it is LAST whatever its day. Index 2 stands alone and is not today, so it
     * is FIRST_LAST_TOMORROW.
     */
    private fun getViewHolderTypeOfBooking(position: Int): BookingMyViewHolderType = when {
        !equalWithPrevious(position) && !equalWithNext(position) && !isTodayBooking(position) -> {
            BookingMyViewHolderType.FIRST_LAST_TOMORROW
        }
        !equalWithPrevious(position) && equalWithNext(position) && !isTodayBooking(position) -> {
            BookingMyViewHolderType.FIRST_TOMORROW
        }
        equalWithPrevious(position) && !equalWithNext(position) -> {
            BookingMyViewHolderType.LAST
        }
        !equalWithPrevious(position) && equalWithNext(position) && isTodayBooking(position) -> {
            BookingMyViewHolderType.FIRST
        }
        !equalWithPrevious(position) && !equalWithNext(position) && isTodayBooking(position) -> {
            BookingMyViewHolderType.FIRST_LAST
        }
        else -> {
            BookingMyViewHolderType.MIDDLE
        }
    }

    private fun isTodayBooking(position: Int): Boolean {
        // Out-of-range positions and the progress row count as not today instead of throwing.
        val item = if (position in 0 until itemCount) getItem(position) else null
        return when (item) {
            is BookingMyViewHolder.Model.Booking -> {
                item.booking.isTodayBooking()
            }
            else -> false
        }
    }

    private fun equalWithPrevious(position: Int): Boolean =
        position - 1 > -1 && isTodayBooking(position) == isTodayBooking(position - 1)

    /**
     * A following progress row never counts as equal, so a not-today booking before it still
     * closes its group.
     */
    private fun equalWithNext(position: Int): Boolean =
        position + 1 < itemCount && isTodayBooking(position) == isTodayBooking(position + 1)
                && getItem(position + 1) !is BookingMyViewHolder.Model.ProgressBar

    fun setData(bookings: List<BookingModel>) {
        // The new list holds no progress row.
        hasProgressBar = false
        submitList(bookings.map { BookingMyViewHolder.Model.Booking(it) })
    }

    fun removeItem(booking: BookingModel) {
        // Drops only the first element equal to a new wrapper around the booking, so the match
        // relies on the wrapper's equals.
        val newList = currentList.minus(BookingMyViewHolder.Model.Booking(booking))
        submitList(newList)
    }

    fun addProgressBar() {
        if (hasProgressBar) {
            return
        }
        // The flag is set even when the list already ends in a progress row, so the row is never
        // appended twice.
        if (currentList.lastOrNull() !is BookingMyViewHolder.Model.ProgressBar) {
            submitList(currentList + BookingMyViewHolder.Model.ProgressBar)
        }
        hasProgressBar = true
    }

    fun removeProgressBar() {
        if (!hasProgressBar) {
            return
        }
        submitList(currentList.filter { it !is BookingMyViewHolder.Model.ProgressBar })
        hasProgressBar = false
    }
}
