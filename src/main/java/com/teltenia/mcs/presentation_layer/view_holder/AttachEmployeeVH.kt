/*
 * Renders the rows of an employee-attach list: plain and gray labels, employee entries, a search
 * field and a "more" button, each as a subclass of one sealed view holder. The companion `create`
 * maps a `Type` to the subclass that inflates the matching layout. `bind` then casts the generic
 * `AttachEmployeeItem` to that subclass's model and fills the views. User actions go back through
 * the optional `Listener`. The search holder keeps the item and listener from its latest bind so
 * that text typed later is written into that item.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.attach_employee.AttachEmployee
import com.teltenia.mcs.data_layer.model.attach_employee.AttachEmployeeGrayLabel
import com.teltenia.mcs.data_layer.model.attach_employee.AttachEmployeeInput
import com.teltenia.mcs.data_layer.model.attach_employee.AttachEmployeeItem
import com.teltenia.mcs.data_layer.model.attach_employee.AttachEmployeeLabel
import com.teltenia.mcs.data_layer.model.attach_employee.AttachEmployeeMoreButton
import com.teltenia.mcs.extension.addTextListener

sealed class AttachEmployeeVH(rootView: View) :
    RecyclerView.ViewHolder(rootView) {

    /**
     * Each subclass casts `item` to its own model type, so an item whose class does not match the
     * holder's `Type` throws `ClassCastException`. When `listener` is null, clicks and search
     * changes are dropped.
     */
    abstract fun bind(item: AttachEmployeeItem, listener: Listener?)

    class Label(rootView: View) : AttachEmployeeVH(rootView) {

        companion object {
            fun create(parentView: ViewGroup?): AttachEmployeeVH = Label(
                LayoutInflater.from(parentView?.context)
                    .inflate(R.layout.item_attach_employee_label, parentView, false)
            )
        }

        override fun bind(item: AttachEmployeeItem, listener: Listener?) {
            val label = item as AttachEmployeeLabel
            itemView.findViewById<TextView>(R.id.employeesLabelTextView).text = label.label
        }
    }

    class GrayLabel(rootView: View) : AttachEmployeeVH(rootView) {

        companion object {
            fun create(parentView: ViewGroup?): AttachEmployeeVH = GrayLabel(
                LayoutInflater.from(parentView?.context)
                    .inflate(R.layout.item_attach_employee, parentView, false)
            )
        }

        /**
         * Uses the same layout and `employeesTextView` as `Employee` but only sets text and
         * attaches no click listener.
         */
        override fun bind(item: AttachEmployeeItem, listener: Listener?) {
            val label = item as AttachEmployeeGrayLabel
            itemView.findViewById<TextView>(R.id.employeesTextView).text = label.label
        }
    }

    class Employee(rootView: View) : AttachEmployeeVH(rootView) {

        companion object {
            fun create(parentView: ViewGroup?): AttachEmployeeVH = Employee(
                LayoutInflater.from(parentView?.context)
                    .inflate(R.layout.item_attach_employee, parentView, false)
            )
        }

        override fun bind(item: AttachEmployeeItem, listener: Listener?) {
            val employee = item as AttachEmployee
            itemView.findViewById<TextView>(R.id.employeesTextView).text = employee.employee.getShortName()
            // The click listener is replaced on every bind, so a recycled row reports the employee
            // it shows now.
            itemView.findViewById<TextView>(R.id.employeesTextView).setOnClickListener {
                listener?.onEmployeeClicked(employee)
            }
        }
    }

    class Input(rootView: View) : AttachEmployeeVH(rootView) {

        companion object {
            fun create(parentView: ViewGroup?): AttachEmployeeVH = Input(
                LayoutInflater.from(parentView?.context)
                    .inflate(R.layout.item_attach_employee_input, parentView, false)
            )
        }

        /**
         * These hold the most recent binding; the text listener registered in `init` reads them,
         * so it reports against the item bound last.
         */
        private var bindedListener : Listener? = null
        private var bindedItem: AttachEmployeeInput? = null

        init {
            // Registered once per holder rather than per bind, so listeners don't pile up on a
            // recycled `EditText`. Typed text is written back into the bound
            // `AttachEmployeeInput`, and `bind` restores it from there when the row is shown
            // again.
            itemView.findViewById<EditText>(R.id.employeesSearchEditText).addTextListener {
                bindedItem?.text = it
                bindedListener?.onSearchChanged(bindedItem?.text ?: "")
            }
        }

        override fun bind(item: AttachEmployeeItem, listener: Listener?) {
            val input = item as AttachEmployeeInput
            // Item and listener are stored before `setText`, so any text callback raised by
            // `setText` updates the new item rather than the previous one.
            bindedItem = input
            bindedListener = listener
            itemView.findViewById<EditText>(R.id.employeesSearchEditText).setText(input.text)
        }
    }

    class MoreButton(rootView: View) : AttachEmployeeVH(rootView) {

        companion object {
            fun create(parentView: ViewGroup?): AttachEmployeeVH = MoreButton(
                LayoutInflater.from(parentView?.context)
                    .inflate(R.layout.item_attach_employee_more_button, parentView, false)
            )
        }

        override fun bind(item: AttachEmployeeItem, listener: Listener?) {
            val button = item as AttachEmployeeMoreButton
            itemView.findViewById<Button>(R.id.employeesMoreButton).text = button.text
            // As with employee rows, the listener is replaced on each bind; a null listener makes
            // the button do nothing.
            itemView.findViewById<Button>(R.id.employeesMoreButton).setOnClickListener {
                listener?.onMoreButtonClicked()
            }
        }
    }

    /**
     * `onSearchChanged` receives an empty string if no item has been bound yet.
     */
    interface Listener {
        fun onEmployeeClicked(employee: AttachEmployee)
        fun onSearchChanged(text: String)
        fun onMoreButtonClicked()
    }

    enum class Type {
        LABEL,
        GRAY_LABEL,
        EMPLOYEE,
        SEARCH_INPUT,
        MORE_BUTTON
    }

    companion object {
        /**
         * Exhaustive `when` over `Type`, so adding a constant requires a branch here. `GRAY_LABEL`
         * and `EMPLOYEE` inflate the same layout but bind differently.
         */
        fun create(parentView: ViewGroup?, type: Type): AttachEmployeeVH = when (type) {
            Type.LABEL -> Label.create(parentView)
            Type.EMPLOYEE -> Employee.create(parentView)
            Type.SEARCH_INPUT -> Input.create(parentView)
            Type.MORE_BUTTON -> MoreButton.create(parentView)
            Type.GRAY_LABEL -> GrayLabel.create(parentView)
        }
    }
}
