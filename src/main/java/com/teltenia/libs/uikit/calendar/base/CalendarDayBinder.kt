package com.teltenia.libs.uikit.calendar.base

import android.view.View
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.view.MonthDayBinder
import java.time.LocalDate

/**
 * Реализация [MonthDayBinder], которая является связующим звеном между парсингом данных о ячейке
 * и отрисовкой ее содержимого во [ViewContainer].
 */
abstract class CalendarDayBinder(
    private val onDateClick: (LocalDate) -> Unit
) : MonthDayBinder<CalendarDayViewContainer> {

    /**
     * создать экземпляр объекта ячейки (которая относится к конкретной дате)
     */
    final override fun create(view: View): CalendarDayViewContainer {
        val viewContainer = newContainerInstance(view)
        // The date is read when clicked, not when created, because the same container is rebound
        // to other days. A click before the first bind makes [CalendarDayViewContainer.day] throw.
        viewContainer.setOnClickListener { onDateClick.invoke(viewContainer.day.date) }
        return viewContainer
    }

    /**
     * Вызывается каждый раз при обновлении ячейки.
     */
    final override fun bind(container: CalendarDayViewContainer, data: CalendarDay) {
        container.bind(data)
    }

    /**
     * Вернуть экземпляр потомка ячейки.
     * Соответствие определяется в методе bind(), но позже.
     * Клиентам нет нужды беспокоиться по этому поводу.
     */
    abstract fun newContainerInstance(view: View): CalendarDayViewContainer
}
