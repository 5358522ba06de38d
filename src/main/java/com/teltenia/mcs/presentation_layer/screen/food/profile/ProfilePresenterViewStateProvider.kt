/*
 * Supplies the profile screen's view state, creating a new ProfileView$$State each time
 * getViewState is called.
 */
package com.teltenia.mcs.presentation_layer.screen.food.profile

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileView$$State`()
    }
}
