/*
 * Gives Moxy the view state for PayrollPresenter: each getViewState call returns a new
 * PayrollView$$State.
 */
package com.teltenia.mcs.presentation_layer.screen.payroll

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PayrollPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PayrollView$$State`()
    }
}
