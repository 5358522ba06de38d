/*
 * Each call to getViewState gives the MVP library a new StaffAvailabilityView$$State; no instance
 * is kept here.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `StaffAvailabilityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `StaffAvailabilityView$$State`()
    }
}
