/*
 * Adds list and error-text commands to the shared fragment view; under AddToEndSingleStrategy only
 * the newest call of each is kept and replayed when a view reattaches.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface IdeaSelectCompaniesView : BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateList(list: List<IdNameModel>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setError(errorText: String?)

}
