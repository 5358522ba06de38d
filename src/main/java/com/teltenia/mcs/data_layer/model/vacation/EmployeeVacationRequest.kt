/*
 * Wraps a VacationRequest for SimpleTitleVH, passing id and grouping straight to the request and
 * building a fixed title and a time-relative subtitle from resources.
 */
package com.teltenia.mcs.data_layer.model.vacation

import android.content.Context
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH
import java.io.Serializable

class EmployeeVacationRequest(
    val vacationRequest: VacationRequest
) : SimpleTitleVH.Data<EmployeeVacationRequest>, Serializable {
    override val simpleTitleId get() = vacationRequest.id
    override fun isInTheSameGroup(item: EmployeeVacationRequest?) =
        vacationRequest.isInTheSameGroup(item?.vacationRequest)

    override fun getDataObject(context: Context) = object : SimpleTitleVH.DataObject<EmployeeVacationRequest> {
        override val title get() = context.getString(R.string.vacation_request)
        // Recomputed on each read against the current clock: a future start gives days until
        // start, a past end gives the ended text, otherwise days until end.
        override val subtitle: String get() {
            val nowTime = System.currentTimeMillis()
            // A null dateFrom counts as 0 and a null dateTo as past, so a request with both null
            // shows the ended text.
            return if ((vacationRequest.dateFrom ?: 0L) > nowTime) {
                // The day count serves as both plural quantity and format argument.
                context.resources.getQuantityString(R.plurals.x_days_until_vacation_start,
                    vacationRequest.getDaysCountToVacationStart(),
                    vacationRequest.getDaysCountToVacationStart())
            } else if ((vacationRequest.dateTo ?: 0L) < nowTime) {
                context.getString(R.string.vacation_is_end)
            } else {
                context.resources.getQuantityString(R.plurals.x_days_until_vacation_end,
                    vacationRequest.getDaysCountToVacationEnd(),
                    vacationRequest.getDaysCountToVacationEnd())
            }
        }
    }
}
