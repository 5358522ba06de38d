/*
 * Lists malfunction requests and forwards row clicks as request id strings. Items are diffed by
 * MalfunctionRequestsDiffUtil, and each row is an ItemMalfunctionRequestBinding. Clicks go through
 * a lambda that reads malfunctionRequestOnClickListener when the click happens, so the listener
 * can be set at any time.
 */
package com.teltenia.mcs.presentation_layer.adapter.hardware_malfunction

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.model.hardware_malfunction.MalfunctionRequest
import com.teltenia.mcs.databinding.ItemMalfunctionRequestBinding
import com.teltenia.mcs.presentation_layer.view_holder.hardware_malfunction.MalfunctionRequestViewHolder

class MalfunctionRequestsAdapter() :
    ListAdapter<MalfunctionRequest, MalfunctionRequestViewHolder>(MalfunctionRequestsDiffUtil()) {
    /**
     * Defaults to a no-op, so clicks before setOnClickListener is called are ignored.
     */
    private var malfunctionRequestOnClickListener: (String) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MalfunctionRequestViewHolder {
        val view = ItemMalfunctionRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MalfunctionRequestViewHolder(binding = view)
    }

    override fun onBindViewHolder(
        holder: MalfunctionRequestViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        // Wrapping the field in a lambda means a listener set later with setOnClickListener also
        // applies to rows that are already bound.
        holder.bind(item) { requestId -> malfunctionRequestOnClickListener(requestId) }
    }

    fun setOnClickListener(listener: (String) -> Unit) {
        malfunctionRequestOnClickListener = listener
    }

    fun setData(list: List<MalfunctionRequest>) {
        // submitList diffs the new list against the old one. notifyDataSetChanged then marks every
        // row as changed, so all visible rows are rebound.
        submitList(list)
        notifyDataSetChanged()
    }
}
