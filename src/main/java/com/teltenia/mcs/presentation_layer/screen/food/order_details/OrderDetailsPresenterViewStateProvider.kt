/*
 * Gives the MVP framework a new OrderDetailsView$$State, which holds and replays view commands for
 * OrderDetailsPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.food.order_details

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `OrderDetailsPresenter$$ViewStateProvider`(
) : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OrderDetailsView$$State`()
    }
}
