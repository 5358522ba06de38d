/*
 * Supplies the Moxy view state for DiscrepancyDetailPresenter by returning a new
 * DiscrepancyDetailView$$State each time it is asked.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.detail

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `DiscrepancyDetailPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `DiscrepancyDetailView$$State`()
    }
}
