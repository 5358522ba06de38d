/*
 * Supplies Moxy with a new ServicesListView$$State as the view state that ServicesListPresenter
 * sends its view commands through.
 */
package com.teltenia.mcs.presentation_layer.screen.services.services_list_screen

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ServicesListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ServicesListView$$State`()
}
