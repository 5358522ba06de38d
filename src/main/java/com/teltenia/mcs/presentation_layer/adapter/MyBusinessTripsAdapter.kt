/*
 * Shows business trips after a leading create-trip button, with an optional progress bar row at
 * the end, and picks a view type per row from its trip's past state and its neighbours. setData
 * and showOnlyCreateButton rebuild the list and redraw. addProgressBar and removeProgressBar only
 * change the list and must be followed by notifyProgressBarAdded or notifyProgressBarRemoved for
 * the change to be drawn. setListener must run before the first bind.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.enums.MyBusinessTripsViewHolderType
import com.teltenia.mcs.data_layer.model.business_trips.BusinessTripModel
import com.teltenia.mcs.presentation_layer.diff_util.BusinessTripsDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.MyBusinessTripViewHolder

class MyBusinessTripsAdapter :
    ListAdapter<MyBusinessTripViewHolder.Model, MyBusinessTripViewHolder>(BusinessTripsDiffUtil()) {

    private val list: MutableList<MyBusinessTripViewHolder.Model> = mutableListOf()
    /**
     * Tracks whether the last list entry is the progress bar, so adding and removing each act at
     * most once.
     */
    private var hasProgressBar = false

    /**
     * Binding before setListener throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: MyBusinessTripViewHolder.ItemListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyBusinessTripViewHolder {

        return MyBusinessTripViewHolder.create(parent, MyBusinessTripsViewHolderType.getType(viewType))
    }

    override fun onBindViewHolder(holder: MyBusinessTripViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item, listener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): MyBusinessTripViewHolder.Model = list[position]

    override fun getItemViewType(position: Int): Int {

        return MyBusinessTripsViewHolderType.getIntValue(getViewHolderType(position))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newList: List<BusinessTripModel>) {

        list.clear()
        hasProgressBar = false
        // The create button always sits at position 0, which makes the first trip start a group.
        list.add(MyBusinessTripViewHolder.Model.CreateTripButton)
        list.addAll(newList.map { MyBusinessTripViewHolder.Model.Trip(it) })

        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showOnlyCreateButton() {

        list.clear()
        hasProgressBar = false
        list.add(MyBusinessTripViewHolder.Model.CreateTripButton)
        notifyDataSetChanged()
    }

    private fun getViewHolderType(position: Int): MyBusinessTripsViewHolderType {

        val item = list[position]

        return when {
            item is MyBusinessTripViewHolder.Model.CreateTripButton ->
                MyBusinessTripsViewHolderType.CREATE_BUTTON
            item is MyBusinessTripViewHolder.Model.ProgressBar ->
                MyBusinessTripsViewHolderType.PROGRESS_BAR
            else -> getViewHolderTypeOfTrip(position)
        }
    }

    /**
     * For [create button, upcoming A, upcoming B, past C, past D, progress bar]: A gets FIRST
     * because its previous row is the button, B gets LAST because its next row is the first past
     * trip, C gets FIRST_PAST as the start of the past run, and D gets LAST because its next row
     * is the progress bar.
     */
    private fun getViewHolderTypeOfTrip(position: Int): MyBusinessTripsViewHolderType {

        // Only past trips that start a run return here; later past trips fall through to the
        // general neighbour checks.
        if (isPastTrip(position)) {

            if (!isPastTrip(position - 1) && !isPastTrip(position + 1)) {
                return MyBusinessTripsViewHolderType.FIRST_LAST_PAST
            } else if (!isPastTrip(position - 1) && isPastTrip(position + 1)) {
                return MyBusinessTripsViewHolderType.FIRST_PAST
            }
        }

        return when {
            !equalWithPrevious(position) && !equalWithNext(position) ->
                MyBusinessTripsViewHolderType.FIRST_LAST
            !equalWithPrevious(position) && equalWithNext(position) ->
                MyBusinessTripsViewHolderType.FIRST
            equalWithPrevious(position) && !equalWithNext(position) ->
                MyBusinessTripsViewHolderType.LAST
            else -> MyBusinessTripsViewHolderType.MIDDLE
        }
    }

    fun setListener(listener: MyBusinessTripViewHolder.ItemListener) {
        this.listener = listener
    }

    private fun isPastTrip(position: Int): Boolean {

        // Out-of-range positions and non-trip rows count as not past, so neighbours at either end
        // can be queried.
        val currentItem: MyBusinessTripViewHolder.Model? =
            if (position > -1 && position < itemCount) {
                list[position]
            } else {
                null
            }

        return if (currentItem is MyBusinessTripViewHolder.Model.Trip) {
            currentItem.trip.isPastTrip()
        } else false
    }

    /**
     * True at the boundary where a trip that is not past is followed by a past one.
     */
    private fun isNextFirstPastTrip(position: Int): Boolean {

        // Unchecked index: only called from equalWithNext, which passes a valid position.
        val currentItem = list[position]
        val nextItem =
            if (position + 1 < itemCount) {
                list[position + 1]
            } else {
                null
            }

        return if (currentItem is MyBusinessTripViewHolder.Model.Trip
            && nextItem is MyBusinessTripViewHolder.Model.Trip) {
            if (!currentItem.trip.isPastTrip() && nextItem.trip.isPastTrip()) {
                true
            } else false
        } else false
    }

    private fun equalWithPrevious(position: Int): Boolean {

        return if (position - 1 > -1) {

            val prev = list[position - 1]
            // Any row but the create button counts as being in the same group.
            prev !is MyBusinessTripViewHolder.Model.CreateTripButton
        } else {
            false
        }
    }

    private fun equalWithNext(position: Int): Boolean {

        return if (position + 1 < itemCount
            && !isNextFirstPastTrip(position)) {

            // The progress bar ends a group, like the boundary to past trips checked above.
            list[position + 1] !is MyBusinessTripViewHolder.Model.ProgressBar
        } else {
            false
        }
    }

    fun addProgressBar() {

        if (!hasProgressBar) {

            list.add(MyBusinessTripViewHolder.Model.ProgressBar)
            hasProgressBar = true
        }
    }

    fun removeProgressBar() {

        if (hasProgressBar) {

            // Relies on the progress bar being appended last; setData and showOnlyCreateButton
            // reset the flag when they rebuild the list.
            list.removeAt(list.lastIndex)
            hasProgressBar = false
        }
    }

    fun notifyProgressBarAdded() {
        // Does nothing when no progress bar is present.
        if (hasProgressBar) {
            notifyDataSetChanged()
        }
    }

    fun notifyProgressBarRemoved() {
        if (!hasProgressBar) {
            notifyDataSetChanged()
        }
    }
}
