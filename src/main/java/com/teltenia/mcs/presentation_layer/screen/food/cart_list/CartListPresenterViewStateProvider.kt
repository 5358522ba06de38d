/*
 * Provides the CartListView state object that Moxy uses to keep the presenter's view commands.
 */
package com.teltenia.mcs.presentation_layer.screen.food.cart_list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CartListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CartListView$$State`()
}
