/*
 * Supplies GlobalPresenter's view state and returns a new GlobalView$$State on each call.
 */
package com.teltenia.mcs.presentation_layer.base.global_fragment

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `GlobalPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `GlobalView$$State`()
    }

}
