/*
 * Gives Moxy a new IPRActualListView$$State on each getViewState call, to serve as the view state
 * for IPRActualListPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_actual_list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy looks this class up by name
class `IPRActualListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IPRActualListView$$State`()
    }
}
