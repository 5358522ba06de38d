/*
 * Shows hazard statement search results and an optional trailing progress bar through a
 * ListAdapter with two view types. getItemViewType turns each model into an int, and
 * onCreateViewHolder passes that int straight to the holder's factory. Taps on statements reach
 * the onClick lambda through bind.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardStatementSearchViewHolderType
import com.teltenia.mcs.presentation_layer.diff_util.HazardStatementSearchDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.HazardStatementSearchViewHolder

class HazardStatementSearchAdapter(
    private val onClick: (HazardStatementSearchViewHolder.Model.HazardStatement) -> Unit
) : ListAdapter<HazardStatementSearchViewHolder.Model, HazardStatementSearchViewHolder>(
    HazardStatementSearchDiffUtil()
) {

    private var hasProgressBar = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HazardStatementSearchViewHolder =
        HazardStatementSearchViewHolder.create(parent, viewType)

    override fun onBindViewHolder(holder: HazardStatementSearchViewHolder, position: Int) {
        holder.bind(getItem(position), onClick)
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is HazardStatementSearchViewHolder.Model.HazardStatement ->
            HazardStatementSearchViewHolderType.STATEMENT.toInt()
        // ProgressBar is matched by equality, not by type. This when has no else branch, so adding
        // a Model subtype needs a new branch here.
        HazardStatementSearchViewHolder.Model.ProgressBar ->
            HazardStatementSearchViewHolderType.PROGRESS_BAR.toInt()
    }

    fun addProgressBar() {
        if (!hasProgressBar) {
            // The bar is appended to the current list and applied through the diff; the flag keeps
            // it to one bar.
            submitList(currentList + HazardStatementSearchViewHolder.Model.ProgressBar)
        }
        hasProgressBar = true
    }

    fun removeProgressBar() {
        // Only the flag is cleared; removing the bar from the list is left to a later submitList.
        hasProgressBar = false
    }

}
