/*
 * Declares the operations a presenter can invoke on the screen for creating a new idea: enabling
 * its draft, publish and choice buttons, showing the chosen classificator, facility, workshop and
 * plot, refreshing the collaborator list and toggling button progress. Every operation here uses
 * AddToEndSingleStrategy, so only the latest call of each kind is kept for a view that attaches
 * later.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_create_new

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.data_layer.request_body.idea.IdeaCollaborator
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

/**
 * Extends BaseFragmentView, so the toolbar, menu, keyboard, message and navigation calls come from
 * there.
 */
interface IdeasCreateNewView: BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSaveDraftButtonEnabled(isEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPublishButtonEnabled(isEnabled: Boolean)

    /**
     * A null argument is allowed, so the view must handle an empty selection.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setClassificator(company: IdNameModel?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setFacility(company: IdNameModel?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setChoiceWorkshopButtonEnabled(isEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setWorkshop(company: IdNameModel?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setChoicePlaceButtonEnabled(isEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPlot(company: IdNameModel?)

    /**
     * Replaces the shown collaborators with the given list rather than adding to it.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateCollaborators(collaborators: List<IdeaCollaborator>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setButtonsProgressVisible(isVisible: Boolean)
}
