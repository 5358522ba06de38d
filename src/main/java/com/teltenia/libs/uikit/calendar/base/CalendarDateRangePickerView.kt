package com.teltenia.libs.uikit.calendar.base

import java.time.LocalDate
import kotlin.ranges.ClosedRange

/**
 * Календарь с выбором о стартовой и конечной даты выбранного диапазона.
 * При установке listener-а через [setOnDateRangeSelectedListener] срабатывает, когда выбраны обе границы.
 * Обе границы всегда можно получить из полей [selectedRangeStart] и [selectedRangeEnd].
 */
@Suppress("DEEPRULE-008")
interface CalendarDateRangePickerView : CalendarView {

    /** Экземпляр интерфейса, который получается callback при выборе диапазона */
    fun setOnDateRangeSelectedListener(listener: ((ClosedRange<LocalDate>?) -> Unit)?)

    /**
     * Выбранная начальная дата периода.
     */
    val selectedRangeStart: LocalDate?

    /**
     * Выбранная конечная дата периода.
     */
    val selectedRangeEnd: LocalDate?

    /**
     * This sets the start bound from code; it is read back through [selectedRangeStart].
     */
    fun selectRangeStart(date: LocalDate?)

    /**
     * This sets the end bound from code; it is read back through [selectedRangeEnd].
     */
    fun selectRangeEnd(date: LocalDate?)
}
