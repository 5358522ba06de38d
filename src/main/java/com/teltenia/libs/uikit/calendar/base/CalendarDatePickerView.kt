package com.teltenia.libs.uikit.calendar.base

import java.time.LocalDate

/**
 * Календарь с выбором одной даты.
 * При установке listener-а через [setOnDateSelectedListener] срабатывает, когда выбрана дата.
 * Выбранную дату всегда можно получить из поля [selectedDate].
 */
@Suppress("DEEPRULE-008")
interface CalendarDatePickerView : CalendarView {

    /** Экземпляр интерфейса, который получает callback при выборе даты. */
    fun setOnDateSelectedListener(listener: ((LocalDate?) -> Unit)?)

    /**
     * Выбранная дата.
     */
    val selectedDate: LocalDate?

    /**
     * This sets the selection from code; the value is then read through [selectedDate].
     */
    fun selectDate(date: LocalDate?)
}
