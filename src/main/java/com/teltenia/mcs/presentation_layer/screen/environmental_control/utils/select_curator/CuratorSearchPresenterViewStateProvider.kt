/*
 * Supplies Moxy with a fresh CuratorSearchView$$State, which holds the view commands for
 * CuratorSearchPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_curator

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy resolves this class by its generated name
open class `CuratorSearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CuratorSearchView$$State`()
    }
}
