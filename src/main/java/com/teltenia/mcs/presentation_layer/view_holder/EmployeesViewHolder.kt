/*
 * Shows one employee row in a RecyclerView list, picking the layout by the row's place in its
 * group (first, middle, last, or a group of one) and by the selection mode. The outer create maps
 * ViewHolderType to a subclass factory, and each factory inflates the multiple-choice layout only
 * for MULTIPLE and a single-choice layout otherwise. bind fills in the name and role, then wires a
 * checkbox, a radio button or the whole row according to choiceType. Each click writes isSelected
 * on the Employee object itself before calling the listener. First and FirstLast rows also show a
 * header letter taken from the last name.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.enums.EmployeeChoiceType
import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.extension.setVisibleOrGone

/**
 * choiceType is fixed at construction and decides both the inflated layout and the branch bind
 * takes, so the two always come from the same value.
 */
sealed class EmployeesViewHolder(
    rootView: View,
    protected val choiceType: EmployeeChoiceType
) : RecyclerView.ViewHolder(rootView) {

    /**
     * Subclasses that override this call it first and then set their header. setOnClickListener
     * replaces the previous listener, so a recycled view reports only the employee it was last
     * bound to.
     */
    open fun bind(
        employee: Employee,
        headersEnabled: Boolean,
        listener: ViewHolderListener?
    ) {
        itemView.findViewById<TextView>(R.id.employee_name_text_view).text = employee.getFullName()
        itemView.findViewById<TextView>(R.id.employee_role_text_view).text = employee.positionName

        when (choiceType) {
            EmployeeChoiceType.MULTIPLE -> {
                // isSelected is nullable, and null and false both show as unchecked.
                itemView.findViewById<CheckBox>(R.id.employeeCheckbox)?.isChecked =
                    employee.isSelected == true
                // The checkbox toggles itself before this listener runs, so reading isChecked here
                // copies the new state into the employee before the listener is told.
                itemView.findViewById<CheckBox>(R.id.employeeCheckbox).setOnClickListener {
                    employee.isSelected = itemView.findViewById<CheckBox>(R.id.employeeCheckbox)?.isChecked
                    listener?.onItemClicked(employee)
                }
            }
            // Radio mode can only select: a click sets true, and nothing here clears isSelected on
            // other employees.
            EmployeeChoiceType.SINGLE_RADIO -> {
                itemView.findViewById<RadioButton>(R.id.employeeRadioButton).setVisibleOrGone(true)
                itemView.findViewById<RadioButton>(R.id.employeeRadioButton).isChecked =
                    employee.isSelected == true
                // Unlike the checkbox, the new value is written as true instead of being read back
                // from the view.
                itemView.findViewById<RadioButton>(R.id.employeeRadioButton).setOnClickListener {
                    employee.isSelected = true
                    listener?.onItemClicked(employee)
                }
            }
            else -> {
                // Covers every mode other than MULTIPLE and SINGLE_RADIO. The radio is hidden and
                // the whole row acts as the selector, again only ever setting true.
                itemView.findViewById<RadioButton>(R.id.employeeRadioButton).setVisibleOrGone(false)
                itemView.setOnClickListener {
                    employee.isSelected = true
                    listener?.onItemClicked(employee)
                }
            }
        }
    }

    class EmployeesViewHolderFirst(view: View, choiceType: EmployeeChoiceType)
        : EmployeesViewHolder(view, choiceType) {

        override fun bind(
            employee: Employee,
            headersEnabled: Boolean,
            listener: ViewHolderListener?
        ) {
            // Calling super first fills the shared fields. The header then follows headersEnabled
            // and shows the first character of lastName: "Smith" gives "S", while a null or empty
            // lastName gives null text, so the header is blank.
            super.bind(employee, headersEnabled, listener)
            (itemView.findViewById<TextView>(R.id.headerEmployeeFirstTextView))
                .setVisibleOrGone(headersEnabled)
            (itemView.findViewById<TextView>(R.id.headerEmployeeFirstTextView))
                .text = employee.lastName?.firstOrNull()?.toString()
        }

        companion object {
            fun create(parentView: ViewGroup, choiceType: EmployeeChoiceType): EmployeesViewHolderFirst {
                // MULTIPLE gets the checkbox layout and every other mode gets the single-choice
                // layout, which the SINGLE_RADIO and else branches of bind rely on.
                return if (choiceType == EmployeeChoiceType.MULTIPLE) {
                    val view = LayoutInflater.from(parentView.context)
                        .inflate(R.layout.item_employee_first, parentView, false)
                    EmployeesViewHolderFirst(view, choiceType)
                } else {
                    val view = LayoutInflater.from(parentView.context)
                        .inflate(R.layout.item_employee_single_choice_first, parentView, false)
                    EmployeesViewHolderFirst(view, choiceType)
                }
            }
        }
    }

    /**
     * Middle rows use the base bind unchanged and have no header.
     */
    class EmployeesViewHolderMiddle(view: View, choiceType: EmployeeChoiceType)
        : EmployeesViewHolder(view, choiceType) {

        companion object {
            fun create(parentView: ViewGroup, choiceType: EmployeeChoiceType): EmployeesViewHolderMiddle {
                return if (choiceType == EmployeeChoiceType.MULTIPLE) {
                    val view = LayoutInflater.from(parentView.context)
                        .inflate(R.layout.item_employee_middle, parentView, false)
                    EmployeesViewHolderMiddle(view, choiceType)
                } else {
                    val view = LayoutInflater.from(parentView.context)
                        .inflate(R.layout.item_employee_single_choice_middle, parentView, false)
                    EmployeesViewHolderMiddle(view, choiceType)
                }
            }
        }
    }

    /**
     * Last rows also use the base bind and differ from middle rows only in their layout.
     */
    class EmployeesViewHolderLast(view: View, choiceType: EmployeeChoiceType)
        : EmployeesViewHolder(view, choiceType) {

        companion object {

            fun create(parentView: ViewGroup, choiceType: EmployeeChoiceType): EmployeesViewHolderLast {
                return if (choiceType == EmployeeChoiceType.MULTIPLE) {
                    val view = LayoutInflater.from(parentView.context)
                        .inflate(R.layout.item_employee_last, parentView, false)
                    EmployeesViewHolderLast(view, choiceType)
                } else {
                    val view = LayoutInflater.from(parentView.context)
                        .inflate(R.layout.item_employee_single_choice_last, parentView, false)
                    EmployeesViewHolderLast(view, choiceType)
                }
            }
        }
    }

    class EmployeesViewHolderFirstLast(view: View, choiceType: EmployeeChoiceType)
        : EmployeesViewHolder(view, choiceType) {

        override fun bind(
            employee: Employee,
            headersEnabled: Boolean,
            listener: ViewHolderListener?
        ) {
            super.bind(employee, headersEnabled, listener)
            (itemView.findViewById<TextView>(R.id.headerEmployeeFirstLastTextView))
                .setVisibleOrGone(headersEnabled)
            (itemView.findViewById<TextView>(R.id.headerEmployeeFirstLastTextView))
                .text = employee.lastName?.firstOrNull()?.toString()
        }

        companion object {

            fun create(
                parentView: ViewGroup,
                choiceType: EmployeeChoiceType
            ): EmployeesViewHolderFirstLast {
                return if (choiceType == EmployeeChoiceType.MULTIPLE) {
                    val view = LayoutInflater.from(parentView.context)
                        .inflate(R.layout.item_employee_first_last, parentView, false)
                    EmployeesViewHolderFirstLast(view, choiceType)
                } else {
                    val view = LayoutInflater.from(parentView.context)
                        .inflate(
                            R.layout.item_employee_single_choice_first_last,
                            parentView,
                            false
                        )
                    EmployeesViewHolderFirstLast(view, choiceType)
                }
            }
        }
    }

    companion object {
        fun create(parentView: ViewGroup,
                   type: ViewHolderType,
                   choiceType: EmployeeChoiceType
        ): EmployeesViewHolder {
            // This when is an expression with no else, so it must cover every ViewHolderType.
            // Adding a new type fails compilation until it is handled here.
            return when (type) {
                ViewHolderType.FIRST -> {
                    EmployeesViewHolderFirst.create(parentView, choiceType)
                }
                ViewHolderType.MIDDLE -> {
                    EmployeesViewHolderMiddle.create(parentView, choiceType)
                }
                ViewHolderType.LAST -> {
                    EmployeesViewHolderLast.create(parentView, choiceType)
                }
                ViewHolderType.FIRST_LAST -> {
                    EmployeesViewHolderFirstLast.create(parentView, choiceType)
                }
            }
        }
    }

    /**
     * Receives the employee after its isSelected has already been updated by the click.
     */
    interface ViewHolderListener {
        fun onItemClicked(employee: Employee)
    }
}
