/*
 * Supplies a new IPRDetailView$$State as the presenter's view state, so view calls are queued and
 * replayed through it.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_detail

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `IPRDetailPresenter$$ViewStateProvider`
    constructor() : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IPRDetailView$$State`()
    }
}
