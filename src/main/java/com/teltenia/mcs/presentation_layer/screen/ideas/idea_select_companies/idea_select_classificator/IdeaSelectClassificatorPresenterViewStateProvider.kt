/*
 * Supplies Moxy with the view state for IdeaSelectClassificatorPresenter by reusing the shared
 * companies view's state class; each call returns a new instance.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.idea_select_classificator

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.`IdeaSelectCompaniesView$$State`

class `IdeaSelectClassificatorPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		return `IdeaSelectCompaniesView$$State`()
	}
}
