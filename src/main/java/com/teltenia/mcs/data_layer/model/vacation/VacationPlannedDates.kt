/*
 * Plain holder for an optional planned start and end time.
 */
package com.teltenia.mcs.data_layer.model.vacation

class VacationPlannedDates {
    var dateFrom: Long? = null
    var dateTo: Long? = null
}
