package com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_pager

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy resolves this provider by its generated class name.
open class `HazardStatementPagerPresenter$$ViewStateProvider`() : ViewStateProvider() {

    /**
     * Each call returns a new state instance; nothing is cached here.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `HazardStatementPagerView$$State`()
}
