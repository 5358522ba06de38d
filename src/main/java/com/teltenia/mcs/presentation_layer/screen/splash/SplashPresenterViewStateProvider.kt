/*
 * Tells Moxy which view state the splash presenter uses: a new `SplashView$$State` each time
 * getViewState is called.
 */
package com.teltenia.mcs.presentation_layer.screen.splash

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SplashPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SplashView$$State`()
}
