/*
 * Tells Moxy to use OnBoardingView$$State as the view state for OnBoardingPresenter's views.
 */
package com.teltenia.mcs.presentation_layer.screen.on_boarding

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `OnBoardingPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView> = `OnBoardingView$$State`()
}
