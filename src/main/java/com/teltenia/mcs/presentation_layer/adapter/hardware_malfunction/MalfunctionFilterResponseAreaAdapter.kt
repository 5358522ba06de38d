/*
 * Shows response areas as a multi-choice filter list. Each item pairs a ResponseArea with a
 * Boolean, and items are diffed by MalfunctionFilterResponseAreaDiffUtil. Every row is bound with
 * its pair and the selection listener held at that moment, so setOnSelectItemListener should be
 * called before rows are bound.
 */
package com.teltenia.mcs.presentation_layer.adapter.hardware_malfunction

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.model.services.body.ResponseArea
import com.teltenia.mcs.databinding.ItemNewMultiChoiceBinding
import com.teltenia.mcs.extension.setMargins
import com.teltenia.mcs.presentation_layer.view_holder.hardware_malfunction.MalfunctionStatusResponseAreaViewHolder

class MalfunctionFilterResponseAreaAdapter() :
    ListAdapter<Pair<ResponseArea, Boolean>, MalfunctionStatusResponseAreaViewHolder>(
        MalfunctionFilterResponseAreaDiffUtil()
    ) {
    /**
     * Defaults to a no-op, so rows bound before a listener is set do nothing on selection.
     */
    private var onItemSelectListener: (Pair<ResponseArea, Boolean>) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MalfunctionStatusResponseAreaViewHolder {
        val view = ItemNewMultiChoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MalfunctionStatusResponseAreaViewHolder(binding = view)
    }

    override fun onBindViewHolder(
        holder: MalfunctionStatusResponseAreaViewHolder,
        position: Int
    ) {
        // The 24f left and right margins are set on every bind, so every row gets them whether it
        // is new or recycled.
        holder.binding.root.setMargins(left = 24f, right = 24f)
        val item = currentList[position]
        // The listener's current value is passed, not read later. A listener set after this bind
        // reaches this row only once it is bound again.
        holder.bind(item, onItemSelectListener)
    }

    fun setOnSelectItemListener(listener: (Pair<ResponseArea, Boolean>) -> Unit) {
        onItemSelectListener = listener
    }

}
