/*
 * Declares the calendar dialog screen's view calls: month lists in and out, month marking and
 * scrolling, reset and choice-date buttons and a headline, on top of the base fragment view calls.
 */
package com.teltenia.mcs.presentation_layer.dialog.calendar

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.model.CalendarMonth
import java.util.Calendar

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface CalendarView : BaseFragmentView {

    fun setOldData(months: List<CalendarMonth>)

    fun setNewData(months: List<CalendarMonth>)

    /**
     * Every argument defaults to null; overriding implementations inherit these defaults and
     * cannot redeclare them.
     */
    fun notifyMonth(startMonth: Calendar? = null, endMonth: Calendar? = null,
                    oldStartMonth: Calendar? = null,
                    oldEndMonth: Calendar? = null)

    fun scrollMonth(date: Calendar)

    fun showResetDateButton(isVisible: Boolean)

    fun showChoiceDateButton(isVisible: Boolean)

    fun setHeadline(title: String)
}
