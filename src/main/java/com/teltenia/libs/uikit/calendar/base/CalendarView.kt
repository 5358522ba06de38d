package com.teltenia.libs.uikit.calendar.base

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

/**
 * Базовый интерфейс для календаря, в т.ч. для расширяющих интерфейсов, определяющий поведение,
 * общее для всех календарей.
 */
interface CalendarView {

    /** Флаг, определяющий, показывается ли сквозная нумерация недель */
    var isWeeksNumbersVisible: Boolean

    /**
     * Начальный месяц для списка месяцев.
     */
    val startMonth: YearMonth

    /**
     * Последний месяц для списка месяцев.
     */
    val endMonth: YearMonth

    /**
     * Месяц, отображаемый в данный момент.
     */
    val currentMonth: YearMonth

    /**
     * Первый день недели.
     */
    val firstDayOfWeek: DayOfWeek

    /**
     * Рабочая нагрузка, ключ - дата, значение - количество часов.
     */
    var calendarWorkloads: Map<LocalDate, Int>

    /**
     * Изменяет настройки календаря программно.
     */
    fun updateConfig(
        startMonth: YearMonth = this.startMonth,
        endMonth: YearMonth = this.endMonth,
        firstDayOfWeek: DayOfWeek = this.firstDayOfWeek
    )

    /**
     * Сбрасывает текущие данные о выбранных датах/диапазонах.
     */
    fun clear()

    /**
     * Промотать до конкретного месяца.
     */
    fun scrollToMonth(
        month: YearMonth,
        smooth: Boolean = true
    )
}
