/*
 * Lists discrepancies with ListAdapter diffing and gives each row a view type from whether it has
 * a row before and after it. The click callback from the constructor is handed to every holder in
 * bind.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.data_layer.model.environmental_control.DiscrepancyModel
import com.teltenia.mcs.presentation_layer.diff_util.InconsistencyDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.DiscrepancyViewHolder

class DiscrepanciesAdapter(
    private val onInconsistencyClick: (DiscrepancyModel) -> Unit
) : ListAdapter<DiscrepancyModel, DiscrepancyViewHolder>(InconsistencyDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscrepancyViewHolder {
        return DiscrepancyViewHolder.create(parent, ViewHolderType.getType(viewType))
    }

    override fun getItemViewType(position: Int): Int =
        ViewHolderType.getIntValue(getViewHolderType(position))


    /**
     * Both helpers check only that a neighbour exists, so the type depends on position alone.
     * Example with itemCount 3: position 0 has a next row only, giving FIRST; 1 has both, giving
     * MIDDLE; 2 has a previous row only, giving LAST. A single item gets FIRST_LAST.
     */
    private fun getViewHolderType(position: Int): ViewHolderType {
        return when {
            !equalWithPrevious(position) && !equalWithNext(position) -> ViewHolderType.FIRST_LAST
            !equalWithPrevious(position) && equalWithNext(position) -> ViewHolderType.FIRST
            equalWithPrevious(position) && !equalWithNext(position) -> ViewHolderType.LAST
            else -> ViewHolderType.MIDDLE
        }
    }

    /**
     * True unless position is the last one; itemCount is the size of the list last submitted to
     * the ListAdapter.
     */
    private fun equalWithNext(position: Int): Boolean =
        position + 1 < itemCount

    override fun onBindViewHolder(holder: DiscrepancyViewHolder, position: Int) {
        holder.bind(
            getItem(position),
            onInconsistencyClick
        )
    }

    /**
     * True for any position above 0.
     */
    private fun equalWithPrevious(position: Int): Boolean =
        position - 1 > -1

}
