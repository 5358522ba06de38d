/*
 * Supplies a new `CalendarView$$State` instance as the view state that backs CalendarPresenter's
 * view commands.
 */
package com.teltenia.mcs.presentation_layer.dialog.calendar

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CalendarPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CalendarView$$State`()
    }
}
