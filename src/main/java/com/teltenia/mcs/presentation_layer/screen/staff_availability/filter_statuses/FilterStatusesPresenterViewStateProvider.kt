/*
 * Gives Moxy the view state for FilterStatusesPresenter, a new FilterStatusesView$$State that
 * replays commands such as setList to attached views.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.filter_statuses

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FilterStatusesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FilterStatusesView$$State`()
    }
}
