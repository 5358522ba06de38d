/*
 * Supplies Moxy with the view state for IprItemsSizeInfoPresenter. Each getViewState call creates
 * a new IprItemsSizeInfoView$$State, which records view commands and replays them.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_items_size_info

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Generated file
class `IprItemsSizeInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IprItemsSizeInfoView$$State`()
}
