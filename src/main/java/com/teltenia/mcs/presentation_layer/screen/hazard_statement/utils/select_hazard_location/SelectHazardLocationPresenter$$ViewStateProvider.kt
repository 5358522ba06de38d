/*
 * Supplies this presenter's view state: each getViewState call returns a new
 * SelectHazardLocationView$$State, through which the presenter reaches its view.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.select_hazard_location

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `SelectHazardLocationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SelectHazardLocationView$$State`()
    }
}
