/*
 * Supplies the presenter's view state: each getViewState call returns a new ActDetailView$$State
 * instance for Moxy to use.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.detail

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ActDetailPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ActDetailView$$State`()
    }
}
