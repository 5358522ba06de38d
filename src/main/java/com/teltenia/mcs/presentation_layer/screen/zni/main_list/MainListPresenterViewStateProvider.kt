/*
 * Supplies the presenter's view state by returning a new `MainListView$$State` whenever the MVP
 * library requests one.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.main_list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MainListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MainListView$$State`()
    }
}
