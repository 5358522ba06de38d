/*
 * Lists point letters in a RecyclerView and reports a tapped item through the clickPoint callback
 * given at construction. The click handler is set once per holder in onCreateViewHolder. It looks
 * the item up by the holder's position at tap time, so a recycled holder reports the item it shows
 * now.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.data_layer.model.environmental_control.PointLetterModel
import com.teltenia.mcs.presentation_layer.view_holder.ControlPointViewHolder

class ControlPointAdapter(private val clickPoint: (PointLetterModel) -> Unit) : RecyclerView.Adapter<ControlPointViewHolder>() {
    private val pointLetters: MutableList<PointLetterModel> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ControlPointViewHolder {
        val viewHolder = ControlPointViewHolder.create(parent)
        viewHolder.itemView.setOnClickListener {
            // A holder being removed, or waiting for layout, reports NO_POSITION; using it as an
            // index would throw.
            if(viewHolder.absoluteAdapterPosition != RecyclerView.NO_POSITION)
                clickPoint(pointLetters[viewHolder.absoluteAdapterPosition])
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ControlPointViewHolder, position: Int) {
        holder.onBind(pointLetters[position])
    }

    override fun getItemCount(): Int = pointLetters.size

    /**
     * Clears the list, then copies the given elements in, so later changes to the caller's list do
     * not reach the adapter.
     */
    fun setData(points: List<PointLetterModel>) {
        pointLetters.clear()
        pointLetters.addAll(points)
    }

}
