/*
 * Supplies Moxy with a new `ZniFilterView$$State` as the view state for ZniFilterPresenter's view.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.filters.filter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ZniFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ZniFilterView$$State`()
}
