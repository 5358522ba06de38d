/*
 * Gives HotLinePresenter a new HotLineView$$State as its view state each time one is requested.
 */
package com.teltenia.mcs.presentation_layer.screen.hot_line

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `HotLinePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `HotLineView$$State`()
    }
}
