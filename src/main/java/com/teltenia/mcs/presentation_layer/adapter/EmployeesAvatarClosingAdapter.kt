/*
 * Shows Employee items in a RecyclerView, giving the final row the LAST view type and every other
 * row FIRST, so the holder can be built differently for the end of the list. The view type goes to
 * an int with ViewHolderType.getIntValue and back with getType when the holder is created. The
 * rows come from the adapter's own list, which setData refills before it redraws every row. The
 * listener is handed to each holder at bind time.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.presentation_layer.diff_util.EmployeeDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.EmployeesAvatarClosingViewHolder

class EmployeesAvatarClosingAdapter :
    ListAdapter<Employee, EmployeesAvatarClosingViewHolder>(EmployeeDiffUtil()) {

    /**
     * Backing data for getItem and getItemCount. setData copies the elements in, so later changes
     * to the caller's list do not show here.
     */
    private val list = mutableListOf<Employee>()
    private var listener: EmployeesAvatarClosingViewHolder.ViewHolderListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EmployeesAvatarClosingViewHolder =
        EmployeesAvatarClosingViewHolder.create(parent, ViewHolderType.getType(viewType))

    override fun getItemViewType(position: Int): Int {
        val viewHolderType = getViewHolderType(position)
        return ViewHolderType.getIntValue(viewHolderType)
    }

    /**
     * Example: with three employees, positions 0 and 1 are FIRST and position 2 is LAST. A single
     * employee is LAST.
     */
    private fun getViewHolderType(position: Int) = if (position == list.size - 1) {
        ViewHolderType.LAST
    } else {
        ViewHolderType.FIRST
    }

    override fun onBindViewHolder(holder: EmployeesAvatarClosingViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    override fun getItem(position: Int): Employee = list[position]

    override fun getItemCount(): Int = list.size

    fun setData(newList: List<Employee>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    fun setListener(listener: EmployeesAvatarClosingViewHolder.ViewHolderListener) {
        this.listener = listener
    }
}
