/*
 * Renders workplace reservations, optionally followed by a single progress-bar row, and picks each
 * row's view type from how it relates to its neighbours. getItemViewType classifies a row as an
 * enum, WorkplaceProfileViewHolderType turns it into an int, and onCreateViewHolder turns that int
 * back into the enum to build the matching holder. setData replaces the whole list with Booking
 * models. addProgressBar and removeProgressBar share the hasProgressBar flag, which decides
 * whether a progress row may be appended.
 */
package com.teltenia.mcs.presentation_layer.adapter.workplaces_booking

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.enums.workplace_booking.WorkplaceProfileViewHolderType
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel
import com.teltenia.mcs.presentation_layer.diff_util.WorkplaceProfileDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.WorkplaceProfileViewHolder

/** Адаптер для workplaces. */
class WorkplaceProfileAdapter(
    private val listener: WorkplaceProfileViewHolder.ItemListener
) : ListAdapter<WorkplaceProfileViewHolder.Model, WorkplaceProfileViewHolder>(WorkplaceProfileDiffUtil()) {

    /**
     * Set by addProgressBar and cleared only by removeProgressBar; while it is true, further
     * addProgressBar calls do nothing.
     */
    private var hasProgressBar = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkplaceProfileViewHolder {
        return WorkplaceProfileViewHolder.create(parent, WorkplaceProfileViewHolderType.getType(viewType))
    }

    override fun onBindViewHolder(holder: WorkplaceProfileViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, listener)
    }

    override fun getItemViewType(position: Int): Int {
        val booking = getViewHolderType(position)
        return WorkplaceProfileViewHolderType.getIntValue(booking)
    }

    private fun getViewHolderType(position: Int): WorkplaceProfileViewHolderType {
        val item = getItem(position)

        // Если item - ProgressBar.
        if (item is WorkplaceProfileViewHolder.Model.ProgressBar) {
            return WorkplaceProfileViewHolderType.PROGRESS_BAR
        }

        // Иначе item - Booking.
        return getViewHolderTypeOfBooking(position)
    }

    /**
     * Rows are grouped into runs of adjacent bookings with the same isTodayBooking value. The
     * order of the checks matters: LAST ignores today and wins for any row that closes a run, and
     * MIDDLE is left for rows equal to both neighbours. For the list [today, today, not today,
     * ProgressBar], row 0 is FIRST, row 1 is LAST, and row 2 is FIRST_LAST_TOMORROW, because the
     * progress bar does not count as a next neighbour.
     */
    private fun getViewHolderTypeOfBooking(position: Int): WorkplaceProfileViewHolderType {
        // Другое с предыдущим и следующим, не today ->
        if (!equalWithPrevious(position) && !equalWithNext(position) && !isTodayBooking(position)) {
            return WorkplaceProfileViewHolderType.FIRST_LAST_TOMORROW
        }

        // Другое с предыдущим, то же со следующим, не today ->
        if (!equalWithPrevious(position) && equalWithNext(position) && !isTodayBooking(position)) {
            return WorkplaceProfileViewHolderType.FIRST_TOMORROW
        }

        // То же с предыдущим, другое со следующим ->
        if (equalWithPrevious(position) && !equalWithNext(position)) {
            return WorkplaceProfileViewHolderType.LAST
        }

        // Другое с предыдущим, то же со следующим, today ->
        if (!equalWithPrevious(position) && equalWithNext(position) && isTodayBooking(position)) {
            return WorkplaceProfileViewHolderType.FIRST
        }

        // Другое с предыдущим и следующим, today ->
        if (!equalWithPrevious(position) && !equalWithNext(position) && isTodayBooking(position)) {
            return WorkplaceProfileViewHolderType.FIRST_LAST
        }

        return WorkplaceProfileViewHolderType.MIDDLE
    }

    /**
     * Returns false for an index out of range or for a non-Booking row, so neighbour checks at the
     * list edges and beside the progress bar need no separate bounds handling.
     */
    private fun isTodayBooking(position: Int): Boolean {
        val item = if (position in 0..<itemCount && getItem(position) is WorkplaceProfileViewHolder.Model.Booking) {
            getItem(position)
        } else {
            null
        }

        return if (item is WorkplaceProfileViewHolder.Model.Booking) {
            item.booking.isTodayBooking
        } else {
            false
        }
    }

    // On next item by one position
    private fun equalWithNext(position: Int): Boolean {
        // A ProgressBar row reports false from isTodayBooking, so without the explicit type check
        // it would match a not-today booking and keep that booking from being last in its run.
        val index = position + 1
        return index < itemCount && isTodayBooking(position) == isTodayBooking(index) &&
                getItem(index) !is WorkplaceProfileViewHolder.Model.ProgressBar
    }

    // On previous item by one position
    private fun equalWithPrevious(position: Int): Boolean {
        val index = position - 1
        // No progress-bar check is needed here because addProgressBar only ever appends the
        // progress row at the end.
        return index > -1 && isTodayBooking(position) == isTodayBooking(index)
    }

    /**
     * Any progress row in currentList is dropped, because the submitted list holds only Booking
     * models; hasProgressBar is left unchanged.
     */
    fun setData(bookings: List<WorkplaceReservationModel>) {
        val models = bookings.map { WorkplaceProfileViewHolder.Model.Booking(it) }
        submitList(models)
    }

    fun addProgressBar() {
        if (!hasProgressBar) {
            val list = currentList
            val last = list.lastOrNull()
            // Guards against a second trailing progress row even when the flag is false, for
            // example after removeProgressBar.
            if (last !is WorkplaceProfileViewHolder.Model.ProgressBar) {
                val newList = list + listOf(WorkplaceProfileViewHolder.Model.ProgressBar)
                submitList(newList)
            }
            // Set even when no row was appended, so the flag tracks the request and not the list
            // contents.
            hasProgressBar = true
        }
    }

    fun removeProgressBar() {
        // Clears only the flag, which lets the next addProgressBar append a row again; the list
        // itself changes only through setData or addProgressBar.
        if (hasProgressBar) hasProgressBar = false
    }
}
