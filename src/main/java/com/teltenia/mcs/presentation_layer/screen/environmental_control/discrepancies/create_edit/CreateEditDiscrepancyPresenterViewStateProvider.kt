/*
 * Supplies the view state for CreateEditDiscrepancyPresenter, creating a new
 * CreateEditDiscrepancyView$$State on each getViewState call.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.create_edit

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CreateEditDiscrepancyPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView?> =
            `CreateEditDiscrepancyView$$State`()
}
