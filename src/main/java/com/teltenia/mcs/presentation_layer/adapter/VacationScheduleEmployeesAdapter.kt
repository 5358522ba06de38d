/*
 * Binds employees into rows that all cover the same date range, from startDate to endDate. Every
 * row holder shares one ScrollManager and one RecycledViewPool. getItem and getItemCount read a
 * field of this adapter rather than ListAdapter's own list, and setData updates that field only in
 * the commit callback of submitList. The row listener is handed over at bind time.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.presentation_layer.custom_view.synced_scroll_view.ScrollManager
import com.teltenia.mcs.presentation_layer.diff_util.EmployeeDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.VacationScheduleEmployeeViewHolder

class VacationScheduleEmployeesAdapter(
    private val startDate: Long,
    private val endDate: Long,
    private val scrollManager: ScrollManager
) : ListAdapter<Employee, VacationScheduleEmployeeViewHolder>(
    EmployeeDiffUtil()
) {
    private var listener: VacationScheduleEmployeeViewHolder.ViewHolderListener? = null
    private var list: List<Employee> = emptyList()
    /**
     * One pool per adapter, given to every holder made in onCreateViewHolder, so their nested
     * views can reuse one another's holders.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): VacationScheduleEmployeeViewHolder {
        return VacationScheduleEmployeeViewHolder.create(
            parent,
            startDate = startDate,
            endDate = endDate,
            scrollManager = scrollManager,
            viewPool = viewPool
        )
    }

    override fun onBindViewHolder(holder: VacationScheduleEmployeeViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    /**
     * Reads the field copy. Before the first commit the field is empty, so getItemCount reports 0.
     */
    override fun getItem(position: Int): Employee {
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setData(newList: List<Employee>) {
        // The field is assigned once the diff is committed, so getItem and getItemCount stay
        // consistent with the notifications the recycler receives.
        submitList(newList) {
            list = newList
        }
    }

    /**
     * Each bind passes the listener current at that moment, so rows get a new listener only when
     * they are bound again.
     */
    fun setListener(listener: VacationScheduleEmployeeViewHolder.ViewHolderListener?) {
        this.listener = listener
    }
}
