/*
 * Gives Moxy a new ActsViewPagerView$$State on each call, and viewState commands reach the
 * fragment through it.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy resolves this provider by its class name
class `ActsViewPagerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ActsViewPagerView$$State`()
    }
}
