/*
 * Builds RecyclerView rows that show an employee's name and role with a close button, and reports
 * row taps and close taps through separate listener callbacks. The companion create maps
 * ViewHolderType.LAST to the last-row layout and any other type to the default. Both subclasses
 * reuse bind, so both layouts need the name, role and close-button ids.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.enums.ViewHolderType

/**
 * Sealed, so only the two nested subclasses exist, and each of them differs only in its inflated
 * layout.
 */
sealed class EmployeesClosingViewHolder(private val rootView: View) :
    RecyclerView.ViewHolder(rootView) {

    fun bind(
        employee: Employee,
        listener: ViewHolderListener?
    ) {
        rootView.findViewById<TextView>(R.id.employeeNameTextView).text = employee.getFullName()
        // The role view's visibility is never changed here, so a null or empty positionName leaves
        // a visible, empty role line.
        rootView.findViewById<TextView>(R.id.employeeRoleTextView).text = employee.positionName
        rootView.setOnClickListener { listener?.onItemClicked(employee) }
        // The button has its own click listener, which takes its taps, so pressing close reports
        // onItemDelete without also reporting onItemClicked.
        rootView.findViewById<ImageButton>(R.id.employeeCloseButton).setOnClickListener {
            listener?.onItemDelete(employee)
        }
    }

    interface ViewHolderListener {
        fun onItemClicked(employee: Employee)
        fun onItemDelete(employee: Employee)
    }


    class EmployeesClosingViewHolderDefault(view: View) :
        EmployeesClosingViewHolder(view) {

        companion object {

            fun create(parentView: ViewGroup): EmployeesClosingViewHolderDefault {
                val inflater = LayoutInflater.from(parentView.context)
                val root = inflater.inflate(R.layout.item_employee_closing, parentView, false)
                return EmployeesClosingViewHolderDefault(root)
            }
        }
    }

    class EmployeesClosingViewHolderLast(view: View) :
        EmployeesClosingViewHolder(view) {

        companion object {
            fun create(parentView: ViewGroup): EmployeesClosingViewHolderLast {
                val inflater = LayoutInflater.from(parentView.context)
                // attachToRoot is false because RecyclerView attaches item views when it lays them
                // out.
                val root =
                    inflater.inflate(R.layout.item_employee_closing_last, parentView, false)
                return EmployeesClosingViewHolderLast(root)
            }
        }
    }

    companion object {
        fun create(
            parentView: ViewGroup,
            type: ViewHolderType
        ): EmployeesClosingViewHolder {
            // For example, LAST gives EmployeesClosingViewHolderLast, and any other type gives the
            // default holder.
            return when (type) {
                ViewHolderType.LAST -> EmployeesClosingViewHolderLast.create(parentView)
                else -> EmployeesClosingViewHolderDefault.create(parentView)
            }
        }
    }
}
