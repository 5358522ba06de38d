/*
 * Binds one status filter choice, taking the label from the status title and the checked state
 * from the pair's Boolean. A click hands that same pair back to the caller, which decides the new
 * selection.
 */
package com.teltenia.mcs.presentation_layer.view_holder.hardware_malfunction

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.data_layer.enums.hardware_malfunction.MalfunctionRequestStatus
import com.teltenia.mcs.databinding.ItemNewMultiChoiceBinding

class MalfunctionStatusFilterViewHolder(
    val binding: ItemNewMultiChoiceBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        status: Pair<MalfunctionRequestStatus, Boolean>,
        onItemSelectListener: (Pair<MalfunctionRequestStatus, Boolean>) -> Unit
    ) {
        with(binding) {
            root.text = status.first.title
            // The checked state comes only from the pair passed to bind.
            root.isChecked = status.second

            root.setOnClickListener {
                // The pair passed back holds the selection as it was at bind time, not after the
                // click.
                onItemSelectListener.invoke(status)
            }
        }
    }
}
