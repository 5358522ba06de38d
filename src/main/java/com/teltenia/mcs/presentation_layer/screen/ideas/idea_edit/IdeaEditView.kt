/*
 * Declares the calls a presenter can make on the idea editing screen: filling the form from an
 * update request, setting four IdNameModel selections, enabling the workshop, place and save
 * buttons, showing collaborators and attached files, and toggling a button progress state. Each
 * annotation tells the generated view state whether the call is kept for replay to a view that
 * attaches later, or is delivered only once.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.idea_edit

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.data_layer.request_body.idea.IdeaCollaborator
import com.teltenia.mcs.data_layer.request_body.idea.UpdateIdeaRequest
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface IdeaEditView : BaseFragmentView {

    /**
     * AddToEndSingle keeps only the latest call of a method, so a re-attached view receives the
     * last value and not the full history.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateIdeaView(request: UpdateIdeaRequest)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setClassificator(company: IdNameModel?)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setFacility(company: IdNameModel?)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setChoiceWorkshopButtonEnabled(isEnabled: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setWorkshop(company: IdNameModel?)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setChoicePlaceButtonEnabled(isEnabled: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setPlot(company: IdNameModel?)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateCollaborators(collaborators: List<IdeaCollaborator>)

    /**
     * Unlike the other updates, this is delivered once and not replayed, so a recreated view shows
     * files only if the presenter sends them again.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun updateAttachedFiles(files: List<MediaFile>)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setSaveButtonEnabled(isEnabled: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setButtonProgressVisible(isVisible: Boolean)
}
