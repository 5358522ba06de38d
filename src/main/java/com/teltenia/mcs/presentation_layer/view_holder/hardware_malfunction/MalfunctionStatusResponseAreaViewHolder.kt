/*
 * Binds one response area choice, using the area name as the label and the pair's Boolean as the
 * checked state. A click returns the pair captured at bind time to the caller.
 */
package com.teltenia.mcs.presentation_layer.view_holder.hardware_malfunction

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.data_layer.model.services.body.ResponseArea
import com.teltenia.mcs.databinding.ItemNewMultiChoiceBinding

class MalfunctionStatusResponseAreaViewHolder(
    val binding: ItemNewMultiChoiceBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        responseArea: Pair<ResponseArea, Boolean>,
        onItemSelectListener: (Pair<ResponseArea, Boolean>) -> Unit
    ) {
        with(binding) {
            root.text = responseArea.first.name
            // The holder sets isChecked only from the pair it was given.
            root.isChecked = responseArea.second
            root.setOnClickListener {
                // The Boolean in the returned pair reflects the state at bind time, not after the
                // click.
                onItemSelectListener.invoke(responseArea)
            }
        }
    }
}
