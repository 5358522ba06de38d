/*
 * Lists discrepancy statuses and reports a tapped one through the clickStatus callback from the
 * constructor. The click handler is attached once per holder when it is created. It reads the
 * holder's position at tap time, so it follows the item the recycled holder currently shows.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.data_layer.model.environmental_control.DiscrepancyStatusModel
import com.teltenia.mcs.presentation_layer.view_holder.DiscrepancyStatusViewHolder

class DiscrepancyStatusAdapter(
    private val clickStatus: (DiscrepancyStatusModel) -> Unit
) : RecyclerView.Adapter<DiscrepancyStatusViewHolder>() {
    /**
     * Backing list for the item count, binding and the click lookup; setData replaces its contents
     * in place.
     */
    private val discrepancyStatuses: MutableList<DiscrepancyStatusModel> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscrepancyStatusViewHolder {
        val viewHolder = DiscrepancyStatusViewHolder.create(parent)
        viewHolder.itemView.setOnClickListener {
            // NO_POSITION appears while a holder is being removed or waiting for layout; indexing
            // with it would throw.
            if (viewHolder.absoluteAdapterPosition != RecyclerView.NO_POSITION)
                clickStatus(discrepancyStatuses[viewHolder.absoluteAdapterPosition])
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: DiscrepancyStatusViewHolder, position: Int) {
        holder.onBind(discrepancyStatuses[position])
    }

    override fun getItemCount(): Int = discrepancyStatuses.size

    /**
     * Copies the elements in, so later changes to the caller's list are not seen here.
     */
    fun setData(statuses: List<DiscrepancyStatusModel>) {
        discrepancyStatuses.clear()
        discrepancyStatuses.addAll(statuses)
    }
}
