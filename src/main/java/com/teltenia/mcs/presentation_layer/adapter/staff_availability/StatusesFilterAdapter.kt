/*
 * Shows statuses, each paired with a Boolean flag, as multi-choice rows through ListAdapter,
 * diffed by StatusFilterDiffUtil. Each bind gives the holder the pair and the current selection
 * callback.
 */
package com.teltenia.mcs.presentation_layer.adapter.staff_availability

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.response_body.staff_availability.Status
import com.teltenia.mcs.databinding.ItemNewMultiChoiceBinding
import com.teltenia.mcs.presentation_layer.view_holder.staff_availability.StatusFilterViewHolder

class StatusesFilterAdapter :
    ListAdapter<Pair<Status, Boolean>, StatusFilterViewHolder>(StatusFilterDiffUtil()) {

    private var onItemSelectListener: ((Pair<Status, Boolean>) -> Unit) = { }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusFilterViewHolder {
        return StatusFilterViewHolder(
            ItemNewMultiChoiceBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: StatusFilterViewHolder, position: Int) {
        // The field's current value is passed, so a listener set with setOnSelectItemListener
        // after binding reaches a row only once it is rebound.
        holder.bind(currentList[position], onItemSelectListener)

    }

    fun setOnSelectItemListener(listener: (Pair<Status, Boolean>) -> Unit) {
        this.onItemSelectListener = listener
    }

}
