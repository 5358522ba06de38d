package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.custom_objects

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy resolves this provider by its "$$ViewStateProvider" class name.
class `CustomObjectsPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * A fresh state per presenter, holding the commands replayed to reattached views.
     */
    override fun getViewState(): MvpViewState<out MvpView> =
        `CustomObjectsView$$State`()
}
