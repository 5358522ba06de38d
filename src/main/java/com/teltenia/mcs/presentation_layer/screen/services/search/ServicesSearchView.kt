/*
 * Declares what the search screen can be told to do: show its default or no-results message, or
 * hide it. On top of that, it keeps the shared services view's calls, and each method's strategy
 * annotation decides how a call is stored for later replay.
 */
package com.teltenia.mcs.presentation_layer.screen.services.search

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.services.model.ServiceModel
import com.teltenia.mcs.presentation_layer.screen.services.base.ServicesBaseView

interface ServicesSearchView : ServicesBaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDefaultScreenMessage()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSearchNoResultsMessage()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideMessage()

    /**
     * This redeclaration only changes the strategy to one-shot, so a view that is recreated is not
     * shown the remove-from-favorites dialog again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun openRemoveFromFavoritesDialog(service: ServiceModel) {
        super.openRemoveFromFavoritesDialog(service)
    }

}
