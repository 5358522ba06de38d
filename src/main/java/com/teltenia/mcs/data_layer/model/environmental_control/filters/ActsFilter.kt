/*
 * Defines the criteria that can be applied to acts as a sealed set of BaseFilter variants. Each
 * variant wraps one selected timestamp, model or enum and exposes a fixed id, a label in text, a
 * value string built from the wrapped data and a uiValue for display. Labels and display strings
 * are read through App.instance, so filters can only be built once the application object is
 * available. The start and end variants share their handling of time: both turn the same
 * millisecond value into a string twice, once through toISO8601Timestamp for value and once with
 * the day-month-year resource pattern for uiValue.
 */
package com.teltenia.mcs.data_layer.model.environmental_control.filters

import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.BaseFilter
import com.teltenia.mcs.data_layer.model.environmental_control.CuratorModel
import com.teltenia.mcs.data_layer.model.environmental_control.DepartmentAreaModel
import com.teltenia.mcs.data_layer.model.environmental_control.DepartmentModel
import com.teltenia.mcs.data_layer.model.environmental_control.ViolationTypeModel
import com.teltenia.mcs.data_layer.model.environmental_control.status.ActStatus
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.toISO8601Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

sealed class ActsFilter : BaseFilter {

    /**
     * Each filter instance builds its own formatter from a resource pattern and the device locale.
     * Only the period variants read it, to produce uiValue.
     */
    protected val periodDateFormatter = SimpleDateFormat(
        getString(R.string.date_day_month_year_pattern),
        Locale.getDefault()
    )

    /**
     * Reads string resources through the application singleton. The text properties call this
     * while the object is being built, so App.instance must already be set.
     */
    protected fun getString(res: Int): String = App.instance.getString(res)

    class PeriodStart(val time: Long) : ActsFilter() {
        override val id = "dateFrom"

        override val text = getString(R.string.environmental_control_filter_period_start)

        override val value: String
            get() = Date(time).toISO8601Timestamp()

        override val uiValue
            get() = periodDateFormatter.format(Date(time)).orEmpty()
    }

    class PeriodEnd(val time: Long) : ActsFilter() {
        override val id = "dateTo"

        override val text = getString(R.string.environmental_control_filter_period_end)

        override val value: String
            get() = Date(time).toISO8601Timestamp()

        override val uiValue
            get() = periodDateFormatter.format(Date(time)).orEmpty()
    }

    class ViolationType(val violationType: ViolationTypeModel) : ActsFilter() {

        override val id = "violationType"

        override val text = getString(R.string.environmental_control_violation_type)

        override val value: String
            get() = violationType.id.toString()

        override val uiValue: String
            get() = violationType.name.orEmpty()
    }

    class Status(val status: ActStatus) : ActsFilter() {
        override val id = "status"

        override val text = getString(R.string.status)

        /**
         * value comes from the status's own networkValue, while uiValue resolves its nameRes
         * resource.
         */
        override val value: String
            get() = status.networkValue()

        override val uiValue: String
            get() = getString(status.nameRes)
    }

    class Inspector(val curator: CuratorModel) : ActsFilter() {
        override val id = "inspectors"

        override val text: String = getString(R.string.environmental_control_inspector)

        override val value: String
            get() = curator.id.toString()

        override val uiValue: String
            get() = curator.title.checkFieldForNull()
    }

    class Department(val department: DepartmentModel) : ActsFilter() {
        override val id = "departmentId"

        override val text: String = getString(R.string.environmental_control_structural_subdivision)

        override val value: String
            get() = department.id.toString()

        override val uiValue: String
            get() = department.title.checkFieldForNull()
    }

    class Area(val area: DepartmentAreaModel) : ActsFilter() {
        override val id = "area"

        override val text = getString(R.string.environmental_control_plot)

        /**
         * Department and Inspector send an id, but this variant sends the area title instead. Its
         * value therefore depends on the title text.
         */
        override val value: String
            get() = area.title.toString()

        override val uiValue: String
            get() = area.title.checkFieldForNull()
    }

    class IsDone(val fulfillment: DiscrepancyFulfillment) : ActsFilter() {
        override val id = "isDone"

        override val text = getString(R.string.environmental_control_inconsistency_fulfillment)

        /**
         * The enum is mapped to a boolean. For example, IsDone(IS_NOT_DONE) gives value "false"
         * and the not-done label as uiValue.
         */
        override val value: String
            get() = fulfillment.value.toString()

        override val uiValue: String
            get() = getString(fulfillment.text)
    }
}
