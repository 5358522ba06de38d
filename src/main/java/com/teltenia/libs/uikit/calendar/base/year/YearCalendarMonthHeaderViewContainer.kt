package com.teltenia.libs.uikit.calendar.base.year

import android.content.Context
import android.view.View
import android.widget.TextView
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.view.ViewContainer
import com.teltenia.libs.uikit.R
import com.teltenia.libs.uikit.transformations.FirstCharUppercaseTransformationMethod
import java.time.format.TextStyle
import java.util.Locale

/**
 * ViewContainer для заголовка месяца в годовом представлении календаря.
 *
 * @property textView [TextView], отображающий название месяца и год.
 */
internal class YearCalendarMonthHeaderViewContainer(view: View) : ViewContainer(view) {

    /**
     * Throws ClassCastException if the header layout root is not a TextView.
     */
    private val textView = view as TextView

    /**
     * Получает [Context] из [textView].
     *
     * @throws IllegalArgumentException если контекст [textView] равен null.
     */
    private val context: Context
        get() = requireNotNull(textView.context)

    /**
     * The transformation applies only at display time, so the stored text keeps the locale's own
     * casing of the month name.
     */
    init {
        // Преобразуем первую букву в заголовке всегда в верхний регистр
        textView.transformationMethod = FirstCharUppercaseTransformationMethod()
    }

    /**
     * Связывает данные о месяце с [textView].
     *
     * @param month Данные о месяце, который нужно отобразить.
     */
    fun bind(month: CalendarMonth) {
        // FULL_STANDALONE gives the month form used on its own rather than inside a date.
        val monthName = month.yearMonth.month.getDisplayName(
            TextStyle.FULL_STANDALONE, Locale.getDefault(),
        )
        val year = month.yearMonth.year
        // The format string receives the month name first, then the year as an Int.
        textView.text = context.getString(R.string.nlmk_calendar_month_year_format, monthName, year)
    }
}
