/*
 * Lists the user's parking reservations in a RecyclerView, each wrapped as a Parking model, with
 * an optional progress row at the end during loading. Row types reuse BookingMyViewHolderType.
 * Neighbouring reservations that agree on whether they are today form a group, and each row is
 * typed as the first, middle or last row of that group, or as a lone row, with separate first
 * variants for groups that are not today. hasProgressBar tracks a requested progress row so that
 * repeated add or remove calls do nothing, and it is reset when setData swaps in a new list.
 */
package com.teltenia.mcs.presentation_layer.adapter.workplaces_booking

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.enums.BookingMyViewHolderType
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingReservationModel
import com.teltenia.mcs.presentation_layer.diff_util.ParkingMyDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.ParkingMyViewHolder

class ParkingMyAdapter(private val listener: ParkingMyViewHolder.ItemListener) :
    ListAdapter<ParkingMyViewHolder.Model, ParkingMyViewHolder>(ParkingMyDiffUtil()) {

    private var hasProgressBar = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ParkingMyViewHolder =
        ParkingMyViewHolder.create(parent, BookingMyViewHolderType.getType(viewType))

    override fun onBindViewHolder(holder: ParkingMyViewHolder, position: Int) =
        holder.onBind(getItem(position), listener)

    override fun getItemViewType(position: Int): Int =
        BookingMyViewHolderType.getIntValue(getViewHolderType(position))

    /**
     * The progress row is typed first, since it holds no parking to compare.
     */
    private fun getViewHolderType(positionOfTheState: Int): BookingMyViewHolderType = when {
        getItem(positionOfTheState) is ParkingMyViewHolder.Model.ProgressBar -> {
            BookingMyViewHolderType.PROGRESS_BAR
        }
        else -> {
            getViewHolderTypeOfBooking(positionOfTheState)
        }
    }

    /**
     * The order of the cases decides the result. For [tomorrow, tomorrow, today], index 0 has an
     * equal next row and is not today, so it is FIRST_TOMORROW. Index 1 equals its previous row
     * but not its next, so it is LAST. Index 2 stands alone and is today, so it is FIRST_LAST.
     * Rows equal on both sides fall through to MIDDLE.
     */
    private fun getViewHolderTypeOfBooking(position: Int): BookingMyViewHolderType = when {
        !equalWithPrevious(position) && !equalWithNext(position) && !isTodayParking(position) -> {
            BookingMyViewHolderType.FIRST_LAST_TOMORROW
        }
        !equalWithPrevious(position) && equalWithNext(position) && !isTodayParking(position) -> {
            BookingMyViewHolderType.FIRST_TOMORROW
        }
        equalWithPrevious(position) && !equalWithNext(position) -> {
            BookingMyViewHolderType.LAST
        }
        !equalWithPrevious(position) && equalWithNext(position) && isTodayParking(position) -> {
            BookingMyViewHolderType.FIRST
        }
        !equalWithPrevious(position) && !equalWithNext(position) && isTodayParking(position) -> {
            BookingMyViewHolderType.FIRST_LAST
        }
        else -> {
            BookingMyViewHolderType.MIDDLE
        }
    }

    private fun isTodayParking(position: Int): Boolean {
        // Positions outside the list and the progress row both read as not today, so edge checks
        // never throw.
        val item = if (position in 0 until itemCount) getItem(position) else null
        return when (item) {
            is ParkingMyViewHolder.Model.Parking -> {
                item.parking.isTodayParking()
            }
            else -> false
        }
    }

    private fun equalWithPrevious(position: Int): Boolean =
        position - 1 > -1 && isTodayParking(position) == isTodayParking(position - 1)

    /**
     * Excluding a following progress row lets the last not-today parking close its group, even
     * though that progress row also reads as not today.
     */
    private fun equalWithNext(position: Int): Boolean =
        position + 1 < itemCount && isTodayParking(position) == isTodayParking(position + 1)
                && getItem(position + 1) !is ParkingMyViewHolder.Model.ProgressBar

    fun setData(parking: List<ParkingReservationModel>) {
        // The new list holds no progress row.
        hasProgressBar = false
        submitList(parking.map { ParkingMyViewHolder.Model.Parking(it) })
    }

    fun removeItem(parking: ParkingReservationModel) {
        // Only the first element equal to a new wrapper around the reservation is dropped, so the
        // result depends on the wrapper's equals.
        val newList = currentList.minus(ParkingMyViewHolder.Model.Parking(parking))
        submitList(newList)
    }

    fun addProgressBar() {
        if (hasProgressBar) {
            return
        }
        // The flag becomes true even if a progress row is already last, so a second row is never
        // added.
        if (currentList.lastOrNull() !is ParkingMyViewHolder.Model.ProgressBar) {
            submitList(currentList + ParkingMyViewHolder.Model.ProgressBar)
        }
        hasProgressBar = true
    }

    fun removeProgressBar() {
        if (!hasProgressBar) {
            return
        }
        // Every progress row is filtered out, not just the last one.
        submitList(currentList.filter { it !is ParkingMyViewHolder.Model.ProgressBar })
        hasProgressBar = false
    }
}
