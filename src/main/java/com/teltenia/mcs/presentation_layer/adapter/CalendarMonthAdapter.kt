/*
 * Shows calendar months in one row layout; setData swaps in the new list and redraws every row
 * with no diffing, so any replacement rebinds all months.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.data_layer.model.vacation.CalendarMonthItem
import com.teltenia.mcs.presentation_layer.view_holder.CalendarMonthViewHolder

class CalendarMonthAdapter : RecyclerView.Adapter<CalendarMonthViewHolder>() {
    private var list: List<CalendarMonthItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarMonthViewHolder =
        CalendarMonthViewHolder.create(parent)

    override fun onBindViewHolder(holder: CalendarMonthViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    /**
     * The reference is kept as given; getItemCount and onBindViewHolder read it directly.
     */
    fun setData(newList: List<CalendarMonthItem>) {
        list = newList
        notifyDataSetChanged()
    }
}
