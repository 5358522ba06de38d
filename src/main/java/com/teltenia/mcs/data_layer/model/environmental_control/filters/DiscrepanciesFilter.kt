/*
 * Defines the criteria for discrepancies as a sealed set of three BaseFilter variants: period
 * start, period end and status. Each variant has a fixed id, a resource label in text, a value
 * string and a uiValue for display. The labels are resolved through App.instance when the object
 * is built. The period variants turn one millisecond time into a string through toISO8601Timestamp
 * for value and with the day-month-year resource pattern for uiValue.
 */
package com.teltenia.mcs.data_layer.model.environmental_control.filters

import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.BaseFilter
import com.teltenia.mcs.data_layer.model.environmental_control.status.DiscrepancyStatus
import com.teltenia.mcs.extension.toISO8601Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

sealed class DiscrepanciesFilter : BaseFilter {

    protected val periodDateFormatter = SimpleDateFormat(
        getString(R.string.date_day_month_year_pattern),
        Locale.getDefault()
    )

    protected fun getString(res: Int): String = App.instance.getString(res)

    class PeriodStart(val time: Long) : DiscrepanciesFilter() {
        override val id = "dateFrom"

        override val text = getString(R.string.environmental_control_filter_period_start)

        override val value: String
            get() = Date(time).toISO8601Timestamp()

        override val uiValue
            get() = periodDateFormatter.format(Date(time)).orEmpty()
    }

    class PeriodEnd(val time: Long) : DiscrepanciesFilter() {
        override val id = "dateTo"

        override val text = getString(R.string.environmental_control_filter_period_end)

        override val value: String
            get() = Date(time).toISO8601Timestamp()

        override val uiValue
            get() = periodDateFormatter.format(Date(time)).orEmpty()
    }

    /**
     * Uses the same id as the acts status filter, but wraps a DiscrepancyStatus.
     */
    class Status(val status: DiscrepancyStatus) : DiscrepanciesFilter() {
        override val id = "status"

        override val text = getString(R.string.status)

        override val value: String
            get() = status.networkValue()

        override val uiValue: String
            get() = getString(status.nameRes)
    }
}
