/*
 * Shows an employee as a row with a name, an optional position and a close button. The factory
 * picks the layout by ViewHolderType: LAST gets item_employee_avatar_closing_last and every other
 * type the default layout. Both subclasses share the base bind, which finds its views by id, so
 * each layout must contain employeeNameTextView, employeeRoleTextView and employeeCloseButton. A
 * row tap and a close tap report the same employee to different callbacks.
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
import com.teltenia.mcs.extension.setVisibleOrGone

sealed class EmployeesAvatarClosingViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

    companion object {
        fun create(parentView: ViewGroup, type: ViewHolderType): EmployeesAvatarClosingViewHolder {
            return when (type) {
                ViewHolderType.LAST -> EmployeesClosingViewHolderLast.create(parentView)
                else -> EmployeesClosingViewHolderDefault.create(parentView)
            }
        }
    }

    open fun bind(employee: Employee, listener: ViewHolderListener?) {
        itemView.findViewById<TextView>(R.id.employeeNameTextView).apply {
            text = employee.getFullName()
        }

        // A null or empty positionName hides the role line. The else branch shows it again, which
        // a recycled row needs after it was hidden for an earlier employee.
        if (employee.positionName.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.employeeRoleTextView).setVisibleOrGone(false)
        } else {
            itemView.findViewById<TextView>(R.id.employeeRoleTextView).apply {
                setVisibleOrGone(true)
                text = employee.positionName
            }
        }

        // Both click listeners are set again on every bind so they capture the current employee.
        // With a null listener, both taps do nothing.
        itemView.setOnClickListener { listener?.onItemClicked(employee) }

        itemView.findViewById<ImageButton>(R.id.employeeCloseButton).apply {
            setOnClickListener { listener?.onItemDelete(employee) }
        }
    }


    /**
     * onItemDelete is triggered only by the close button, and onItemClicked by a tap anywhere else
     * on the row.
     */
    interface ViewHolderListener {
        fun onItemDelete(item: Employee)
        fun onItemClicked(item: Employee)
    }

    class EmployeesClosingViewHolderDefault(view: View) :
        EmployeesAvatarClosingViewHolder(view) {
        companion object {
            fun create(parentView: ViewGroup): EmployeesClosingViewHolderDefault {
                val v = LayoutInflater
                    .from(parentView.context)
                    .inflate(R.layout.item_employee_avatar_closing, parentView, false)
                return EmployeesClosingViewHolderDefault(v)
            }
        }
    }

    class EmployeesClosingViewHolderLast(view: View) :
        EmployeesAvatarClosingViewHolder(view) {
        companion object {
            fun create(parentView: ViewGroup): EmployeesClosingViewHolderLast {
                val v = LayoutInflater
                    .from(parentView.context)
                    .inflate(R.layout.item_employee_avatar_closing_last, parentView, false)
                return EmployeesClosingViewHolderLast(v)
            }
        }
    }
}
