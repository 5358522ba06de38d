/*
 * Each call to getViewState hands the MVP library a newly built ReportCardView$$State; nothing is
 * cached between calls.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.report_card

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ReportCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ReportCardView$$State`()
    }
}
