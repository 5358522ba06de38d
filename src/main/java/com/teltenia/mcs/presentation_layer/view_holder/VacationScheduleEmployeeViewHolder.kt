/*
 * Draws one employee row of a vacation schedule: a name column that reports taps, and a
 * horizontally scrolling strip that holds a prepared schedule bitmap. At construction the strip's
 * SyncedScrollView is registered with a shared ScrollManager. Bind then fills the text, image and
 * background from an Employee.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.extension.capitalize
import com.teltenia.mcs.presentation_layer.custom_view.synced_scroll_view.ScrollManager
import com.teltenia.mcs.presentation_layer.custom_view.synced_scroll_view.SyncedScrollView

class VacationScheduleEmployeeViewHolder private constructor(
    private val startDate: Long,
    private val endDate: Long,
    scrollManager: ScrollManager,
    private val viewPool: RecyclerView.RecycledViewPool,
    rootView: View,
) : RecyclerView.ViewHolder(rootView) {

    /**
     * Registration happens once per holder, not per bind, so a reused holder is not added to the
     * ScrollManager again when it shows another employee.
     */
    init {
        scrollManager.addClient(itemView.findViewById<SyncedScrollView>(R.id.itemsScrollView))
    }

    fun bind(employee: Employee, listener: ViewHolderListener?) {
        itemView.run {
            findViewById<TextView>(R.id.lastNameTextView).text = employee.lastName?.capitalize()
            // Initials are each name's first character plus a dot, with nothing before the dot for
            // a missing name; firstName Ivan and middleName Petrovich give I.P., and a missing
            // middle name gives I..
            val initials = "${employee.firstName?.firstOrNull() ?: ""}." +
                    "${employee.middleName?.firstOrNull() ?: ""}."
            findViewById<TextView>(R.id.initialsTextView).text = initials

            // The listener is optional; with null, taps on the name column do nothing.
            findViewById<LinearLayout>(R.id.clickLayout).setOnClickListener {
                listener?.onEmployeeClicked(employee)
            }

            employee.schedulesBitmap?.let {
                findViewById<ImageView>(R.id.itemsImage)
                    .setImageBitmap(it)
            }

            // Both outcomes set a background, so a reused row never keeps the previous employee's
            // planned-month border.
            when (employee.isPlanMonth) {
                true -> findViewById<LinearLayout>(R.id.clickLayout)
                    .setBackgroundResource(R.drawable.vacation_schedule_planned_border_right)
                false -> findViewById<LinearLayout>(R.id.clickLayout)
                    .setBackgroundResource(R.drawable.base_button_bg_no_corners)
            }
        }
    }

    interface ViewHolderListener {
        fun onEmployeeClicked(employee: Employee)
    }

    companion object {
        fun create(
            parentView: ViewGroup,
            startDate: Long,
            endDate: Long,
            scrollManager: ScrollManager,
            viewPool: RecyclerView.RecycledViewPool
        ): VacationScheduleEmployeeViewHolder = VacationScheduleEmployeeViewHolder(
            startDate,
            endDate,
            scrollManager,
            viewPool,
            LayoutInflater.from(parentView.context).inflate(
                R.layout.item_vacation_schedule_employee_new,
                parentView,
                false
            )
        )
    }
}
