/*
 * Shows malfunction request statuses as a multi-choice filter list. Each item pairs a
 * MalfunctionRequestStatus with a Boolean, and items are diffed by
 * MalfunctionFilterStatusDiffUtil. Every row is bound with its pair and the selection listener
 * held at that moment, so setOnSelectItemListener should be called before rows are bound.
 */
package com.teltenia.mcs.presentation_layer.adapter.hardware_malfunction

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.enums.hardware_malfunction.MalfunctionRequestStatus
import com.teltenia.mcs.databinding.ItemNewMultiChoiceBinding
import com.teltenia.mcs.extension.setMargins
import com.teltenia.mcs.presentation_layer.view_holder.hardware_malfunction.MalfunctionStatusFilterViewHolder

class MalfunctionFilterStatusAdapter() :
    ListAdapter<Pair<MalfunctionRequestStatus, Boolean>, MalfunctionStatusFilterViewHolder>(
        MalfunctionFilterStatusDiffUtil()
    ) {
    /**
     * Defaults to a no-op, so rows bound before a listener is set do nothing on selection.
     */
    private var onItemSelectListener: (Pair<MalfunctionRequestStatus, Boolean>) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MalfunctionStatusFilterViewHolder {
        val view = ItemNewMultiChoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MalfunctionStatusFilterViewHolder(binding = view)
    }

    override fun onBindViewHolder(
        holder: MalfunctionStatusFilterViewHolder,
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

    fun setOnSelectItemListener(listener: (Pair<MalfunctionRequestStatus, Boolean>) -> Unit) {
        onItemSelectListener = listener
    }

}
