/*
 * Lists brigade employees through ListAdapter, diffed by StaffAvailabilityDiffUtil, with a single
 * row-click callback. Each bind sets the row spacing, fills the holder from the item and attaches
 * a fresh click listener. That listener looks the item up by the holder's adapter position at tap
 * time. Taps do nothing until setListener is called, because the callback starts as null.
 */
package com.teltenia.mcs.presentation_layer.adapter.staff_availability

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.data_layer.model.staff_availability_manager.StaffAvailabilityEmployee
import com.teltenia.mcs.databinding.ItemMyBrigadeEmployeeBinding
import com.teltenia.mcs.extension.setMargins
import com.teltenia.mcs.presentation_layer.view_holder.staff_availability.MyBrigadeEmployeeViewHolder

class MyBrigadeAdapter : ListAdapter<StaffAvailabilityEmployee, MyBrigadeEmployeeViewHolder>(
    StaffAvailabilityDiffUtil()
) {
    private var onEmployeeClickListener: ((StaffAvailabilityEmployee) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyBrigadeEmployeeViewHolder {
        return MyBrigadeEmployeeViewHolder(
            ItemMyBrigadeEmployeeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyBrigadeEmployeeViewHolder, position: Int) {
        // Set on every bind because a recycled view can move between the first and later
        // positions: position 0 gets 0F, position 3 gets 16F.
        holder.itemView.setMargins(top = if (position != 0) 16F else 0F)
        holder.itemView.setMargins(left = 24F, right = 24F)
        holder.bind(getItem(position))
        holder.itemView.setOnClickListener {
            // Uses the holder's current position, not the one captured at bind time.
            val currentPosition = holder.adapterPosition
            // Taps on a holder that no longer has a list position return NO_POSITION, which is -1.
            // They are ignored here, so getItem is never called with -1.
            if (currentPosition != RecyclerView.NO_POSITION) {
                onEmployeeClickListener?.invoke(getItem(currentPosition))
            }
        }
    }

    fun setListener(onClick: (StaffAvailabilityEmployee) -> Unit) {
        onEmployeeClickListener = onClick
    }
}
