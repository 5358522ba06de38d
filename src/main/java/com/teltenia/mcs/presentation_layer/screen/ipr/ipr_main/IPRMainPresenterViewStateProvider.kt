/*
 * Supplies IPRMainPresenter's view state. Each call to getViewState returns a new
 * IPRMainView$$State, which carries the presenter's viewState commands to the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `IPRMainPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IPRMainView$$State`()
    }
}
