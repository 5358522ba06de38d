/*
 * Shows search results, wrapped as SearchItem models, with an optional ProgressBar model appended
 * as a loading footer. The view type is chosen per position and converted between enum and int
 * through WorkplaceBookingSearchItemViewHolderType, which also picks the holder layout.
 * hasProgressBar records whether a footer was requested. setData submits a fresh list of
 * SearchItem models, so any footer already shown drops out.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.enums.workplace_booking.WorkplaceBookingSearchItemViewHolderType
import com.teltenia.mcs.data_layer.model.workplaces_booking.LabelModel
import com.teltenia.mcs.presentation_layer.diff_util.WorkplaceBookingSearchDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.WorkplaceBookingSearchItemViewHolder

class WorkplaceBookingSearchAdapter(private val listener: WorkplaceBookingSearchItemViewHolder.ItemListener) :
    ListAdapter<WorkplaceBookingSearchItemViewHolder.Model, WorkplaceBookingSearchItemViewHolder>(
        WorkplaceBookingSearchDiffUtil()
    ) {

    private var hasProgressBar: Boolean = false

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): WorkplaceBookingSearchItemViewHolder {
        return WorkplaceBookingSearchItemViewHolder.create(
            parent, WorkplaceBookingSearchItemViewHolderType.getType(viewType)
        )
    }

    override fun onBindViewHolder(holder: WorkplaceBookingSearchItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, listener)
    }

    override fun getItemViewType(position: Int): Int {
        val viewHolderType = getViewHolderType(position)
        return WorkplaceBookingSearchItemViewHolderType.getIntValue(viewHolderType)
    }

    /**
     * Picks the type per position. With three items and no footer, positions 0 and 1 are FIRST and
     * position 2 is LAST. With two results plus a footer, position 1 is FIRST because the footer
     * follows it.
     */
    private fun getViewHolderType(position: Int): WorkplaceBookingSearchItemViewHolderType {
        return if (getItem(position) is WorkplaceBookingSearchItemViewHolder.Model.ProgressBar) {
            WorkplaceBookingSearchItemViewHolderType.PROGRESS_BAR
        } else {
            if (!equalWithNext(position)) {
                WorkplaceBookingSearchItemViewHolderType.LAST
            } else {
                WorkplaceBookingSearchItemViewHolderType.FIRST
            }
        }
    }

    /**
     * Returns true whenever position is not the final index. The items themselves are never
     * compared.
     */
    private fun equalWithNext(position: Int): Boolean {
        return position + 1 < itemCount
    }

    fun setData(searchItems: List<LabelModel>) {
        submitList(searchItems.map { WorkplaceBookingSearchItemViewHolder.Model.SearchItem(it) })
    }

    fun addProgressBar() {
        if (!hasProgressBar) {
            val currentList = currentList
            // Needs a non-empty current list, since last() throws on an empty one.
            val last = currentList.last()
            if (last !is WorkplaceBookingSearchItemViewHolder.Model.ProgressBar) {
                submitList(currentList + WorkplaceBookingSearchItemViewHolder.Model.ProgressBar)
            }
            // The flag is set even when the last item was already a ProgressBar and nothing was
            // submitted.
            hasProgressBar = true
        }
    }

    fun removeProgressBar() {
        // Resetting the flag lets a later addProgressBar run its check again. That check keeps a
        // second footer from being appended while one is still last.
        if (hasProgressBar) {
            hasProgressBar = false
        }
    }
}
