/*
 * Gives the about-employee presenter a new AboutEmployeeView$$State on each call, which records
 * view commands and replays them on attach.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.about_employee

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `AboutEmployeePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AboutEmployeeView$$State`()
    }
}
