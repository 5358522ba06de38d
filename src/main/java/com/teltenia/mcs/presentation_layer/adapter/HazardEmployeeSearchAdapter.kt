/*
 * Shows employee search results through a ListAdapter, with HazardEmployeeSearchDiffUtil comparing
 * old and new lists on submitList. A ProgressBar model gets its own view type and every other
 * model uses FIRST. The click handler is attached once per holder when it is created and passes
 * only SearchItem models to the listener.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardEmployeeSearchItemViewHolderType
import com.teltenia.mcs.presentation_layer.diff_util.HazardEmployeeSearchDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.HazardEmployeeSearchItemViewHolder

class HazardEmployeeSearchAdapter(
    private val listener: HazardEmployeeSearchItemViewHolder.ItemListener
) : ListAdapter<HazardEmployeeSearchItemViewHolder.Model, HazardEmployeeSearchItemViewHolder>(HazardEmployeeSearchDiffUtil()) {

    private var hasProgressBar = false

    override fun getItemViewType(position: Int): Int = HazardEmployeeSearchItemViewHolderType.getIntValue(
        getViewHolderType(position)
    )

    private fun getViewHolderType(position: Int): HazardEmployeeSearchItemViewHolderType = when (getItem(position)) {
        is HazardEmployeeSearchItemViewHolder.Model.ProgressBar -> HazardEmployeeSearchItemViewHolderType.PROGRESS_BAR
        else -> HazardEmployeeSearchItemViewHolderType.FIRST
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HazardEmployeeSearchItemViewHolder {
        val type = HazardEmployeeSearchItemViewHolderType.getType(viewType)
        val holder = HazardEmployeeSearchItemViewHolder.create(parent, type)
        // The position is read when the click happens, so the listener gets the item now at that
        // slot. NO_POSITION means the holder has been removed or its position is not yet known.
        holder.itemView.setOnClickListener {
            if (holder.absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                (getItem(holder.absoluteAdapterPosition)
                        as? HazardEmployeeSearchItemViewHolder.Model.SearchItem)
                    ?.let {
                        listener.onSearchItemClick(it.searchItem)
                    }
            }
        }
        return holder
    }


    override fun onBindViewHolder(holder: HazardEmployeeSearchItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun addProgressBar() {
        // The bar is appended to currentList and applied through the diff. The flag stops a second
        // bar from being appended.
        if (!hasProgressBar) submitList(currentList + HazardEmployeeSearchItemViewHolder.Model.ProgressBar)
        hasProgressBar = true
    }

    fun removeProgressBar() {
        // Only the flag is cleared here; the bar stays in the list until a new list without it is
        // submitted.
        hasProgressBar = false
    }

}
