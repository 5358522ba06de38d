/*
 * Supplies the presenter's view state, creating a new PayrollInfoView$$State object each time it
 * is asked.
 */
package com.teltenia.mcs.presentation_layer.screen.payroll_info

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PayrollInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PayrollInfoView$$State`()
    }
}
