/*
 * Gives Moxy the view state for ReportCardFilterPresenter, creating a new
 * ReportCardFilterView$$State on each call.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.report_card_filter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

public class `ReportCardFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView> {
        return `ReportCardFilterView$$State`()
    }
}
