/*
 * Supplies the MVP library with a new CartDetailsView$$State each time a view state for
 * CartDetailsPresenter is requested.
 */
package com.teltenia.mcs.presentation_layer.screen.food.cart_details

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CartDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CartDetailsView$$State`()
    }
}
