/*
 * Shows each ResponseArea as one text row in a RecyclerView, inflating rows from
 * item_planning_group and binding the name; tapping a row hands its name and group to the callback
 * given by the owning screen. The list is fixed at construction, so showing a new list needs a new
 * adapter.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.planning_group

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.services.body.ResponseArea

class PlanningGroupAdapter(
    private val dataList: List<ResponseArea>,
    private val onItemClick: (String?, String?) -> Unit,
) : RecyclerView.Adapter<PlanningGroupAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_planning_group, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        Log.d("MYTAG", "adapter - $data")
        // A row with a null name shows an empty text, and it still reports its nulls on click.
        holder.bind(data.name ?: "")
        // The listener is set again on every bind, so a recycled holder reports the row it now
        // shows.
        holder.itemView.setOnClickListener {
            onItemClick(data.name, data.group)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView: TextView = itemView.rootView.findViewById(R.id.textView)

        fun bind(data: String) {
            textView.text = data
        }
    }
}
