/*
 * Shows Employee items in a RecyclerView, with the last row typed LAST and all earlier rows FIRST,
 * so EmployeesClosingViewHolder can be created with a distinct end row. getItem and getItemCount
 * read the adapter's own list, which setData clears and refills before it redraws every row. The
 * optional listener is passed into each bind call.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.presentation_layer.diff_util.EmployeeDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.EmployeesClosingViewHolder

class EmployeesClosingAdapter :
    ListAdapter<Employee, EmployeesClosingViewHolder>(EmployeeDiffUtil()) {

    private val list = mutableListOf<Employee>()
    private var listener: EmployeesClosingViewHolder.ViewHolderListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EmployeesClosingViewHolder =
        EmployeesClosingViewHolder.create(parent, ViewHolderType.getType(viewType))

    override fun getItemViewType(position: Int): Int {
        val viewHolderType = getViewHolderType(position)
        return ViewHolderType.getIntValue(viewHolderType)
    }

    /**
     * Example: for four employees, positions 0 to 2 give FIRST and position 3 gives LAST. A
     * one-item list gives LAST.
     */
    private fun getViewHolderType(position: Int) = if (position == list.size - 1) {
        ViewHolderType.LAST
    } else {
        ViewHolderType.FIRST
    }

    override fun onBindViewHolder(holder: EmployeesClosingViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    override fun getItem(position: Int): Employee = list[position]

    override fun getItemCount(): Int = list.size

    fun setData(newList: List<Employee>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * Rows bound before this call received a null listener. They get the new one only when they
     * are bound again.
     */
    fun setListener(listener: EmployeesClosingViewHolder.ViewHolderListener) {
        this.listener = listener
    }
}
