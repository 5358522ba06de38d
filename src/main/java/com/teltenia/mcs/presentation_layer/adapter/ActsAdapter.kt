/*
 * Shows acts in a list whose rows are styled by their place in it. getItemViewType picks a
 * position kind and encodes it with ViewHolderType.getIntValue, and onCreateViewHolder decodes it
 * with getType, so the two conversions must stay inverse; clicks go to onActClick.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.data_layer.model.environmental_control.ActModel
import com.teltenia.mcs.presentation_layer.diff_util.ActDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.ActViewHolder

class ActsAdapter(
    private val onActClick: (ActModel) -> Unit
) : ListAdapter<ActModel, ActViewHolder>(ActDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActViewHolder =
        ActViewHolder.create(parent, ViewHolderType.getType(viewType))

    override fun getItemViewType(position: Int): Int {
        val type = getViewHolderType(position)
        return ViewHolderType.getIntValue(type)
    }

    /**
     * The neighbour checks only test whether a previous or next item exists, so three items map to
     * FIRST, MIDDLE, LAST and a single item to FIRST_LAST.
     */
    private fun getViewHolderType(position: Int): ViewHolderType {
        return when {
            !equalWithPrevious(position) && !equalWithNext(position) -> {
                ViewHolderType.FIRST_LAST
            }
            !equalWithPrevious(position) && equalWithNext(position) -> {
                ViewHolderType.FIRST
            }
            equalWithPrevious(position) && !equalWithNext(position) -> {
                ViewHolderType.LAST
            }
            else -> {
                ViewHolderType.MIDDLE
            }
        }
    }

    /**
     * True for every position except the last.
     */
    private fun equalWithNext(position: Int): Boolean {
        val nextPosition = position + 1
        return nextPosition < itemCount
    }

    override fun onBindViewHolder(holder: ActViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onActClick)
    }

    /**
     * True for every position above 0.
     */
    private fun equalWithPrevious(position: Int): Boolean {
        val previousPosition = position - 1
        return previousPosition > -1
    }
}
