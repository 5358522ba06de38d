/*
 * Shows business trips awaiting approval, each wrapped as Model.Trip, with an optional progress
 * row at the end. getItemViewType picks FIRST, MIDDLE, LAST or FIRST_LAST from a trip's
 * neighbours. onCreateViewHolder turns that int back into a ViewHolderWithProgressType. The
 * progress row is added or removed by one call and reported by a second, and hasProgressBar keeps
 * the two calls in step.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.enums.ViewHolderWithProgressType
import com.teltenia.mcs.data_layer.enums.ViewHolderWithProgressType.FIRST
import com.teltenia.mcs.data_layer.enums.ViewHolderWithProgressType.FIRST_LAST
import com.teltenia.mcs.data_layer.enums.ViewHolderWithProgressType.LAST
import com.teltenia.mcs.data_layer.enums.ViewHolderWithProgressType.MIDDLE
import com.teltenia.mcs.data_layer.enums.ViewHolderWithProgressType.PROGRESS_BAR
import com.teltenia.mcs.data_layer.model.business_trips.BusinessTripModel
import com.teltenia.mcs.presentation_layer.diff_util.ToApproveBusinessTripsDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.ToApproveBusinessTripViewHolder
import com.teltenia.mcs.presentation_layer.view_holder.ToApproveBusinessTripViewHolder.ItemListener
import com.teltenia.mcs.presentation_layer.view_holder.ToApproveBusinessTripViewHolder.Model

class ToApproveBusinessTripsAdapter : ListAdapter<Model, ToApproveBusinessTripViewHolder>(
    ToApproveBusinessTripsDiffUtil()
) {
    private var hasProgressBar = false
    /**
     * lateinit, so setListener must run before the first bind; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: ItemListener
    private val list: MutableList<Model> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToApproveBusinessTripViewHolder {
        return ToApproveBusinessTripViewHolder.create(
            rootView = parent,
            type = ViewHolderWithProgressType.getType(viewType)
        )
    }

    override fun onBindViewHolder(holder: ToApproveBusinessTripViewHolder, position: Int) {
        holder.bind(
            listener = listener,
            model = list[position]
        )
    }

    override fun getItem(position: Int): Model {
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        val viewHolderType = getViewHolderType(position = position)
        return ViewHolderWithProgressType.getIntValue(type = viewHolderType)
    }

    private fun getViewHolderType(position: Int): ViewHolderWithProgressType {
        val item = list[position]
        return when (item) {
            is Model.Trip -> {
                // With three trips and a progress bar, positions 0, 1 and 2 get FIRST, MIDDLE and
                // LAST, and 3 gets PROGRESS_BAR; a single trip is FIRST_LAST.
                when {
                    !equalWithPrevious(position = position)
                            && !equalWithNext(position = position) -> FIRST_LAST
                    !equalWithPrevious(position = position)
                            && equalWithNext(position = position) -> FIRST
                    equalWithPrevious(position = position)
                            && !equalWithNext(position = position) -> LAST
                    else -> MIDDLE
                }
            }
            is Model.ProgressBar -> PROGRESS_BAR
        }
    }

    /**
     * True only when a following row exists and is not the progress bar, so the trip just before
     * the bar counts as last.
     */
    private fun equalWithNext(position: Int): Boolean =
        position + 1 < itemCount && list[position + 1] !is Model.ProgressBar

    fun setData(newList: List<BusinessTripModel>) {
        list.clear()
        hasProgressBar = false
        list.addAll(newList.map { Model.Trip(trip = it) })
        notifyDataSetChanged()
    }

    /**
     * Removes the first element equal to a freshly wrapped trip; if none matches, the list is
     * unchanged but still redrawn.
     */
    fun removeItem(businessTrip: BusinessTripModel) {
        list.remove(Model.Trip(trip = businessTrip))
        notifyDataSetChanged()
    }

    fun setListener(listener: ItemListener) {
        this.listener = listener
    }

    /**
     * Changes only the list; notifyProgressBarAdded must follow for the row to appear.
     */
    fun addProgressBar() {
        if (!hasProgressBar) {
            list.add(Model.ProgressBar)
            hasProgressBar = true
        }
    }

    fun removeProgressBar() {
        if (hasProgressBar) {
            list.removeAt(list.lastIndex)
            hasProgressBar = false
        }
    }

    /**
     * Redraws only while the flag is set, so it takes effect only after addProgressBar.
     */
    fun notifyProgressBarAdded() {
        if (hasProgressBar) {
            notifyDataSetChanged()
        }
    }

    fun notifyProgressBarRemoved() {
        if (!hasProgressBar) {
            notifyDataSetChanged()
        }
    }

    /**
     * Only checks that a row exists before this one; every row ahead of a trip is a trip as long
     * as the progress bar stays last.
     */
    private fun equalWithPrevious(position: Int): Boolean = position - 1 > -1
}
