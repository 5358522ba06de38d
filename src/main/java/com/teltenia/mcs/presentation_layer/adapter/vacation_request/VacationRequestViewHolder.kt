/*
 * Renders one vacation request row in one of two layouts: one shows the vacation kind, the dates
 * and a color-coded status, and the other shows a person's name, the dates and a day count
 * measured against the current time. The outer companion create picks the subclass from the flag,
 * and each subclass inflates its own layout. Both bind variants look up their views by id on every
 * call and replace the row's click listener with one that forwards the item to the optional
 * Listener.
 */
package com.teltenia.mcs.presentation_layer.adapter.vacation_request

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.VacationRequestState
import com.teltenia.mcs.data_layer.model.vacation.VacationRequest

sealed class VacationRequestViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView){

    abstract fun bind(item: VacationRequest, listener: Listener?)

    class MyVacationRequest(rootView: View) : VacationRequestViewHolder(rootView) {

        override fun bind(item: VacationRequest, listener: Listener?) {
            itemView.apply {
                findViewById<TextView>(R.id.vacation_type_text_view).text = context.getString(item.getVacationKind().stringRes)
                findViewById<TextView>(R.id.vacation_date_text_view).text = item.getDatesText()
                findViewById<TextView>(R.id.vacation_status_text_view).apply {
                    text = context.getString(VacationRequestState.getState(item.status?.code).stringRes)
                    val state = VacationRequestState.getState(item.status?.code)
                    // The first matching flag wins, in the order rejected, waiting, approved; a
                    // state with none of them falls back to the base text color.
                    val color = when {
                        state.isRejected -> R.color.red
                        state.isWaiting -> R.color.colorOrange
                        state.isApproved -> R.color.colorGreen
                        else -> R.color.baseTextColor
                    }
                    setTextColor(ContextCompat.getColor(context, color))
                }
                // This replaces the click listener left by an earlier bind of this reused row;
                // with a null listener, taps do nothing.
                setOnClickListener { listener?.onVacationRequestClicked(item) }
            }
        }

        companion object {
            fun create(parentView: ViewGroup): MyVacationRequest {
                val view = LayoutInflater
                    .from(parentView.context)
                    .inflate(R.layout.item_my_vacation_request, parentView, false)
                return MyVacationRequest(view)
            }
        }
    }

    class EmployeeVacationRequest(rootView: View) : VacationRequestViewHolder(rootView) {

        override fun bind(item: VacationRequest, listener: Listener?) {
            itemView.apply {
                findViewById<TextView>(R.id.employeeNameTextView).text = item.user?.user?.getFullName()
                findViewById<TextView>(R.id.vacation_date_text_view).text = item.getDatesText()
                // The time is captured once so both comparisons below use the same instant.
                val curTime = System.currentTimeMillis()
                // Epoch millis pick one of three cases: a start after now shows the days until the
                // start, an end before now shows the ended text, and otherwise the days until the
                // end are shown. The count is passed both to select the plural and as the format
                // argument. A null date counts as 0, so with both dates null the first test fails
                // and the row shows the ended text.
                findViewById<TextView>(R.id.days_text_view).text = when {
                    (item.dateFrom ?: 0L) > curTime -> {
                        context.resources.getQuantityString(
                            R.plurals.x_days_until_vacation_start,
                            item.getDaysCountToVacationStart(),
                            item.getDaysCountToVacationStart()
                        )
                    }
                    (item.dateTo ?: 0L) < curTime -> context.getString(R.string.vacation_is_end)
                    else -> resources.getQuantityString(
                            R.plurals.x_days_until_vacation_end,
                            item.getDaysCountToVacationEnd(),
                            item.getDaysCountToVacationEnd()
                    )
                }
                setOnClickListener { listener?.onVacationRequestClicked(item) }
            }
        }

        companion object {
            fun create(parentView: ViewGroup): EmployeeVacationRequest {
                val view = LayoutInflater
                    .from(parentView.context)
                    .inflate(R.layout.item_employee_vacation_request, parentView, false)
                return EmployeeVacationRequest(view)
            }
        }
    }

    companion object {
        /**
         * The adapter calls this from onCreateViewHolder with its fixed flag, so one adapter only
         * ever produces one of the two subclasses.
         */
        fun create(parentView: ViewGroup, isMyVacationRequest: Boolean): VacationRequestViewHolder {
            return if (isMyVacationRequest) {
                MyVacationRequest.create(parentView)
            } else {
                EmployeeVacationRequest.create(parentView)
            }
        }
    }

    interface Listener {
        fun onVacationRequestClicked(vacationRequest: VacationRequest)
    }
}
