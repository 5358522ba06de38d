/*
 * Builds RecyclerView rows that show one employee's name and, when present, role, and passes row
 * taps to an optional listener. The companion create picks the layout: ViewHolderType.LAST gets
 * the last-row layout and every other type gets the default. Both subclasses share bind, so both
 * layouts must hold TextViews with the same name and role ids.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.extension.setVisibleOrGone

/**
 * Sealed, so the two nested subclasses are the only concrete holders, and they differ only in
 * which layout they inflate.
 */
sealed class EmployeesAvatarViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

    fun bind(
        employee: Employee,
        listener: ViewHolderListener?
    ) {
        rootView.findViewById<TextView>(R.id.employeeNameTextView).text = employee.getFullName()
        val role = employee.positionName
        // A null or empty positionName switches the role view off rather than leaving a blank
        // line.
        if (role.isNullOrEmpty()) {
            rootView.findViewById<TextView>(R.id.employeeRoleTextView)
                .setVisibleOrGone(false)
        } else {
            // Recycled holders may have hidden the role view for a previous employee
            rootView.findViewById<TextView>(R.id.employeeRoleTextView)
                .setVisibleOrGone(true)
            rootView.findViewById<TextView>(R.id.employeeRoleTextView).text = role
        }
        // With a null listener a tap does nothing. The lambda captures this employee and is
        // replaced on the next bind.
        rootView.setOnClickListener {
            listener?.onItemClicked(employee)
        }
    }

    interface ViewHolderListener {
        fun onItemClicked(employee: Employee)
    }

    companion object {

        fun create(parentView: ViewGroup, type: ViewHolderType): EmployeesAvatarViewHolder {
            return when (type) {
                // For example, LAST yields an EmployeesViewHolderLast, and FIRST or any other
                // value falls through to the default holder.
                ViewHolderType.LAST -> EmployeesViewHolderLast.create(parentView)
                else -> EmployeesViewHolderDefault.create(parentView)
            }
        }
    }

    class EmployeesViewHolderDefault(view: View) : EmployeesAvatarViewHolder(view) {

        companion object {
            fun create(parentView: ViewGroup): EmployeesViewHolderDefault {
                val inflater = LayoutInflater.from(parentView.context)
                // attachToRoot is false because RecyclerView adds item views itself, and the
                // parent is passed only so that layout params are resolved against it.
                val root = inflater.inflate(R.layout.item_employee_avatar, parentView, false)
                return EmployeesViewHolderDefault(root)
            }
        }
    }

    class EmployeesViewHolderLast(view: View) : EmployeesAvatarViewHolder(view) {

        companion object {
            fun create(parentView: ViewGroup): EmployeesViewHolderLast {
                val inflater = LayoutInflater.from(parentView.context)
                val root = inflater.inflate(R.layout.item_employee_avatar_last, parentView, false)
                return EmployeesViewHolderLast(root)
            }
        }

    }

}
