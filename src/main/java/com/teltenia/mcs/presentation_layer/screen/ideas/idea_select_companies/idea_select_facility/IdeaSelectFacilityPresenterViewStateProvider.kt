/*
 * Gives Moxy the view state for IdeaSelectFacilityPresenter: a fresh
 * IdeaSelectCompaniesView$$State, the same state class the shared companies view uses.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.idea_select_facility

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.`IdeaSelectCompaniesView$$State`

class `IdeaSelectFacilityPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		return `IdeaSelectCompaniesView$$State`()
	}
}
