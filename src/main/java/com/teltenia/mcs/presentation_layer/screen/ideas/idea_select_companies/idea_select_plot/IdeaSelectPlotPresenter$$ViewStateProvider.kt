/*
 * Gives Moxy the view state for IdeaSelectPlotPresenter: a fresh IdeaSelectCompaniesView$$State on
 * each call, so the plot screen uses the shared companies-selection view contract.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.idea_select_plot

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.`IdeaSelectCompaniesView$$State`

class `IdeaSelectPlotPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `IdeaSelectCompaniesView$$State`()
}
