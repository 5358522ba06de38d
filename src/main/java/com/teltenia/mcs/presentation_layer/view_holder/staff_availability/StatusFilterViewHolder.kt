/*
 * Shows one status as a checkable filter row, labelled by its name and checked from the pair's
 * Boolean. Clicking hands the bound pair back unchanged.
 */
package com.teltenia.mcs.presentation_layer.view_holder.staff_availability

import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.data_layer.response_body.staff_availability.Status
import com.teltenia.mcs.databinding.ItemNewMultiChoiceBinding

class StatusFilterViewHolder(val binding: ItemNewMultiChoiceBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        status: Pair<Status, Boolean>,
        onItemSelectListener: (Pair<Status, Boolean>) -> Unit
    ) {
        binding.root.text = status.first.name
        binding.root.isChecked = status.second

        // The listener is reassigned on each bind, so a recycled row reports the status it now
        // shows.
        binding.root.setOnClickListener {
            onItemSelectListener(status)
        }
    }
}
