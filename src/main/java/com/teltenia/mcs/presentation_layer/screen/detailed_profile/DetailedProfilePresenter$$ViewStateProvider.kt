/*
 * Supplies the view state for DetailedProfilePresenter, returning a new DetailedProfileView$$State
 * object on every call.
 */
package com.teltenia.mcs.presentation_layer.screen.detailed_profile

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `DetailedProfilePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `DetailedProfileView$$State`()
    }

}
