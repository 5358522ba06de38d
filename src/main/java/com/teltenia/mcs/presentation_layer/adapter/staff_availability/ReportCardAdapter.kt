/*
 * Shows employees as report-card rows through ListAdapter, diffed by StaffAvailabilityDiffUtil.
 * The adapter passes no callbacks to its rows. Each bind sets a top margin of 0F for the first row
 * and 16F for every later row, plus 24F on the left and right. It then hands the item at that
 * position to the holder.
 */
package com.teltenia.mcs.presentation_layer.adapter.staff_availability

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.model.staff_availability_manager.StaffAvailabilityEmployee
import com.teltenia.mcs.databinding.ItemReportCardEmployeeBinding
import com.teltenia.mcs.extension.setMargins
import com.teltenia.mcs.presentation_layer.view_holder.staff_availability.ReportCardEmployeeViewHolder

class ReportCardAdapter :
    ListAdapter<StaffAvailabilityEmployee, ReportCardEmployeeViewHolder>(
        StaffAvailabilityDiffUtil()
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ReportCardEmployeeViewHolder {
        return ReportCardEmployeeViewHolder(
            ItemReportCardEmployeeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ReportCardEmployeeViewHolder, position: Int) {

        holder.itemView.setMargins(top = if (position != 0) 16F else 0F)
        holder.itemView.setMargins(left = 24F, right = 24F)

        holder.bind(getItem(position))

    }

}
