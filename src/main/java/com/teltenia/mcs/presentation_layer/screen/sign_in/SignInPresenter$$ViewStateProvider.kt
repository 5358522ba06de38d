/*
 * Gives the MVP library the view state for SignInPresenter, reusing the generic state class of
 * BaseActivityView.
 */
package com.teltenia.mcs.presentation_layer.screen.sign_in

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.teltenia.mcs.presentation_layer.base.`BaseActivityView$$State`

class `SignInPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `BaseActivityView$$State`()
}
