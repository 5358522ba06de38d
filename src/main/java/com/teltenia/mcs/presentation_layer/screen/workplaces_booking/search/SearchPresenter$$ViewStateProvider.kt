/*
 * Each call to getViewState gives the MVP library a fresh SearchView$$State; this provider holds
 * no state of its own.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.search

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `SearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SearchView$$State`()
    }
}
