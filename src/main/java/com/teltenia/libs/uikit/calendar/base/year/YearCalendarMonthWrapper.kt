package com.teltenia.libs.uikit.calendar.base.year

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.teltenia.libs.uikit.R

/**
 * Контейнер-обертка для заголовка месяца в годовом представлении календаря.
 */
internal class YearCalendarMonthWrapper(context: Context) : LinearLayout(context) {

    init {
        // Раздуваем макет обертки в этот контейнер.
        inflate(context, R.layout.nlmk_layout_calendar_week_numbers_wrapper, this)
        orientation = HORIZONTAL
    }

    /**
     * Runs for every added child. Only the child sitting at index 1 when added gets zero width and
     * weight 1, so it fills the width left over by the first child.
     */
    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)

        // Проверяем, что это второй дочерний элемент
        if (childCount > 1 && getChildAt(1) == child && child != null) {
            // Устанавливаем layout_weight, чтобы элемент заполнил доступное
            // пространство в LinearLayout.
            child.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
        }
    }
}
