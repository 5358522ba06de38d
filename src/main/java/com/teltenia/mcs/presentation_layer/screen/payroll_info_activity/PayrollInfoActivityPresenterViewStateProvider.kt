/*
 * Gives Moxy the view state for PayrollInfoActivityPresenter, which is the base activity view
 * state, matching the presenter's BaseActivityView type.
 */
package com.teltenia.mcs.presentation_layer.screen.payroll_info_activity

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.teltenia.mcs.presentation_layer.base.`BaseActivityView$$State`

class `PayrollInfoActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BaseActivityView$$State`()
}
