/*
 * Returns a new RepeatDiscrepancyView$$State on every getViewState call, so the presenter's view
 * commands go through that state object.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.repeat

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Class name is resolved by Moxy at runtime.
class `RepeatDiscrepancyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RepeatDiscrepancyView$$State`()
    }
}
