/*
 * Lists employees, creating each holder with the current choice type, in one of two grouping
 * modes. Without headers, rows are typed by their position in the whole list. With headers,
 * setData sorts by last name and rows are typed by their place within runs that share the first
 * letter of the last name. getItem and getItemCount read the local list, so setData refreshes with
 * notifyDataSetChanged rather than submitList. setHeadersEnabled must be called before setData,
 * since it decides whether sorting happens.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.enums.EmployeeChoiceType
import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.presentation_layer.diff_util.EmployeeDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.EmployeesViewHolder

class EmployeesAdapter : ListAdapter<Employee, EmployeesViewHolder>(EmployeeDiffUtil()) {

    /**
     * Read when setData sorts and when rows are typed and bound; changing it neither re-sorts nor
     * refreshes the current list.
     */
    private var headersEnabled = false
    private var listener: EmployeesViewHolder.ViewHolderListener? = null
    private var list: List<Employee> = emptyList()
    /**
     * Read only when a holder is created, so an existing or recycled holder keeps the type it was
     * created with.
     */
    private var choiceType = EmployeeChoiceType.MULTIPLE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmployeesViewHolder {
        return EmployeesViewHolder.create(parent, ViewHolderType.getType(viewType), choiceType)
    }

    override fun getItemViewType(position: Int): Int =
        ViewHolderType.getIntValue(getViewHolderType(position))


    // With headers enabled, items are grouped by the first letter of the last name
    private fun getViewHolderType(position: Int): ViewHolderType {
        // Types follow position in the whole list: one row is FIRST_LAST, otherwise FIRST, then
        // MIDDLE rows, then LAST.
        if (!headersEnabled)
            return when {
                position == 0 && position == list.size - 1 -> ViewHolderType.FIRST_LAST
                position == 0 -> ViewHolderType.FIRST
                position == list.size - 1 -> ViewHolderType.LAST
                else -> ViewHolderType.MIDDLE
            }
        val size = list.size
        val employee = list[position]
        // The first row always opens a group. It is FIRST_LAST when there is no next row or the
        // next initial differs. Example: Adams, Baker gives FIRST_LAST for Adams.
        if (position == 0) {
            if (size > position + 1) {
                val first = employee.lastName?.firstOrNull()
                val next = list[position + 1].lastName?.firstOrNull()
                return if (first != next) {
                    ViewHolderType.FIRST_LAST
                } else {
                    ViewHolderType.FIRST
                }
            } else {
                return ViewHolderType.FIRST_LAST
            }

        } else {
            // Initials are compared as Char?, case-sensitively. Two null or empty last names count
            // as one group, and null differs from any letter.
            val current = employee.lastName?.firstOrNull()
            val last = list[position - 1].lastName?.firstOrNull()
            // An initial different from the previous row's opens a new group, decided the same way
            // as position 0.
            if (current != last) {
                if (size > position + 1) {
                    val current2 = employee.lastName?.firstOrNull()
                    val next2 = list[position + 1].lastName?.firstOrNull()
                    return if (current2 != next2) {
                        ViewHolderType.FIRST_LAST
                    } else {
                        ViewHolderType.FIRST
                    }
                } else {
                    return ViewHolderType.FIRST_LAST
                }
            } else {
                // Same initial as the previous row: the row closes the group if it is the last row
                // or the next initial differs, otherwise it is MIDDLE. Example: Adams, Allen,
                // Avery, Baker gives FIRST, MIDDLE, LAST, FIRST_LAST.
                if (position == list.size - 1) {
                    return ViewHolderType.LAST
                }
                val current3 = employee.lastName?.firstOrNull()
                val next3 = list[position + 1].lastName?.firstOrNull()
                return if (current3 != next3) {
                    ViewHolderType.LAST
                } else {
                    ViewHolderType.MIDDLE
                }
            }
        }
    }

    override fun onBindViewHolder(holder: EmployeesViewHolder, position: Int) {
        holder.bind(getItem(position), headersEnabled, listener)
    }

    override fun getItem(position: Int): Employee {
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setData(newList: List<Employee>) {
        // Sorting by the full last name keeps equal initials next to each other, which the
        // grouping needs. sortedBy is stable and puts null last names first.
        list = if (headersEnabled) {
            newList.sortedBy {
                it.lastName
            }
        } else {
            newList
        }
        // A full rebind is needed because getItem reads this list directly rather than the
        // differ's list.
        notifyDataSetChanged()
    }

    fun setHeadersEnabled(isEnabled: Boolean) {
        headersEnabled = isEnabled
    }

    fun setChoiceType(type: EmployeeChoiceType) {
        choiceType = type
    }

    fun setListener(listener: EmployeesViewHolder.ViewHolderListener) {
        this.listener = listener
    }
}
