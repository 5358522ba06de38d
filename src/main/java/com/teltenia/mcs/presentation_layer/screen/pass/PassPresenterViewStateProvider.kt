/*
 * Gives Moxy a new `PassView$$State` as the view state for PassPresenter on each request.
 */
package com.teltenia.mcs.presentation_layer.screen.pass

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PassPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView?>? = `PassView$$State`()
}
