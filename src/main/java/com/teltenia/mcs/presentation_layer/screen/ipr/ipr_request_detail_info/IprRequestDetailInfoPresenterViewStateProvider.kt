/*
 * Supplies this presenter's view state: each getViewState call creates a new
 * IprRequestDetailInfoView$$State instance.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_request_detail_info

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `IprRequestDetailInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IprRequestDetailInfoView$$State`()
}
