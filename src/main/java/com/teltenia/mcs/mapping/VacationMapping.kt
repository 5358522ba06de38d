/*
 * Turns vacation requests into calendar day entries and into employee-side request wrappers. Each
 * request is walked day by day on one reused Calendar, from the local midnight of its start to its
 * end, and the resulting day lists are joined in request order.
 */
package com.teltenia.mcs.mapping

import com.teltenia.mcs.data_layer.model.vacation.EmployeeVacationDay
import com.teltenia.mcs.data_layer.model.vacation.EmployeeVacationRequest
import com.teltenia.mcs.data_layer.model.vacation.VacationRequest
import java.util.Calendar

class VacationMapping {

    /**
     * Метод преобразования списка VacationRequest (заявлений на отпуск) в список календарных дней сотрудника.
     * Разбивка отпуска на дни.
     */
    fun vacationRequestsToEmployeeVacationDays(list: List<VacationRequest>): List<EmployeeVacationDay> {
        val vacationRequestCalendarDay = Calendar.getInstance()
        val result = mutableListOf<EmployeeVacationDay>()

        list.forEach { request ->

            val days = mutableListOf<EmployeeVacationDay>()
            vacationRequestCalendarDay.timeInMillis = request.dateFrom ?: 0L
            // Snapping to local midnight lets the end day count: 10 March 14:30 to 12 March 09:00
            // yields the 10th, 11th and 12th, because 12 March 00:00 is still not after the end.
            vacationRequestCalendarDay.set(
                Calendar.HOUR_OF_DAY,
                vacationRequestCalendarDay.getActualMinimum(Calendar.HOUR_OF_DAY)
            )
            vacationRequestCalendarDay.set(
                Calendar.MINUTE,
                vacationRequestCalendarDay.getActualMinimum(Calendar.MINUTE)
            )
            vacationRequestCalendarDay.set(
                Calendar.SECOND,
                vacationRequestCalendarDay.getActualMinimum(Calendar.SECOND)
            )
            vacationRequestCalendarDay.set(
                Calendar.MILLISECOND,
                vacationRequestCalendarDay.getActualMinimum(Calendar.MILLISECOND)
            )

            // A null dateTo becomes 0, which gives no days for any start after the epoch;
            // overlapping requests produce repeated days.
            while (vacationRequestCalendarDay.timeInMillis <= (request.dateTo ?: 0L)) {
                val element = EmployeeVacationDay()

                element.time = vacationRequestCalendarDay.timeInMillis

                element.status = request.status?.code
                days.add(element)
                // Day 31 plus one rolls into the next month because the default Calendar is
                // lenient.
                vacationRequestCalendarDay.set(
                    Calendar.DAY_OF_MONTH,
                    vacationRequestCalendarDay.get(Calendar.DAY_OF_MONTH) + 1
                )
            }
            result.addAll(days)
        }
        return result
    }

    /**
     * Маппинг заявлений на отпуск в заявления сотрудника
     */
    fun vacationRequestToEmployeeVacationRequest(list: List<VacationRequest>): List<EmployeeVacationRequest> {
        return list.map { EmployeeVacationRequest(it) }
    }


}
