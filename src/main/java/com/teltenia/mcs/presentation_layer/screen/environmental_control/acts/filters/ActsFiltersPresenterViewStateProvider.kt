/*
 * Supplies the presenter's view state; each call returns a new ActsFiltersView$$State instance.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.filters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ActsFiltersPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ActsFiltersView$$State`()
    }
}
