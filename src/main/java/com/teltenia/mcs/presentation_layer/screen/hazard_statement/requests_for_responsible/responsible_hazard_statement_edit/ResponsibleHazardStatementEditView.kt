/*
 * Declares every call a presenter can make on the screen for editing a hazard statement from the
 * responsible side, and adds the toolbar, menu, progress and message calls it inherits from
 * BaseFragmentView. Each method carries a Moxy StateStrategyType that decides what the view state
 * does with the call. AddToEndSingleStrategy keeps only the latest call of that command in a
 * queue, and the queue is replayed to any view that attaches later. SkipStrategy delivers the call
 * only to views attached at that moment and keeps nothing. Field values and visibilities use
 * AddToEndSingle. Dialogs, the attach-files setup and the elimination-term update use Skip.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_edit

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardRatingType
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardRiskCategoryType
import com.teltenia.mcs.data_layer.model.BitrixUser
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardEliminationReason
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardKind
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardLocation
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.HazardGuiltyState

/**
 * Extends BaseFragmentView, so any class implementing this interface must also implement the
 * toolbar, menu, title, progress, message and navigation calls declared there.
 */
interface ResponsibleHazardStatementEditView : BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateView()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setResponsibles(responsibles: List<BitrixUser>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAddResponsibleButtonVisibility(isVisible: Boolean)

    /**
     * Both parameters default to null, and the defaults live only here because an override cannot
     * redeclare them. A caller using this interface type that leaves out an argument therefore
     * passes null through to the view state.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRiskValue(statement: HazardStatement? = null ,riskValue: Int? = null)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setGuiltyState(state: HazardGuiltyState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAttachingFilesProgressBarVisibility(isVisible: Boolean)

    /**
     * SkipStrategy means a call made while no view is attached is not kept. The attach-files area
     * is set up only if a view is present when the presenter calls this.
     */
    @StateStrategyType(SkipStrategy::class)
    fun initAttachFilesFragment(preloadedPhotos: List<MediaFile>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setFacility(facility: HazardLocation)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDivision(division: HazardLocation?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPlot(plot: HazardLocation?)

    @StateStrategyType(SkipStrategy::class)
    fun showSelectTypeDialog(types: List<HazardType>, isActiveTooltip: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setHazardType(hazardType: HazardType?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setFirstClassifier(hazardKind: HazardKind?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSecondClassifier(hazardKind: HazardKind?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProbability(rating: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSeverity(rating: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setFrequency(rating: String?)

    @StateStrategyType(SkipStrategy::class)
    fun showSelectRatingDialog(type: HazardRatingType)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRiskCategory(riskCategory: HazardRiskCategoryType?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setGeneralRating(rating: Int?, ratingCause: String?)

    @StateStrategyType(SkipStrategy::class)
    fun showGeneralRatingCauseDialog()

    @StateStrategyType(SkipStrategy::class)
    fun showDateDialog()

    /**
     * Unlike the other field setters, this one uses SkipStrategy, so the term given in time is not
     * replayed to a view that attaches later.
     */
    @StateStrategyType(SkipStrategy::class)
    fun updateEliminationTerm(time: Long)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setEliminationReasonType(reason: HazardEliminationReason?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSaveButtonEnabled(isEnabled: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showSaveConfirmDialog()

    /**
     * The callback goes to the dialog for that one showing. With SkipStrategy it is never stored
     * for replay.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showNoEditsInfoDialog(callback: () -> Unit)

    @StateStrategyType(SkipStrategy::class)
    fun showHelpDialog()

    /**
     * AddToEndSingleStrategy keeps the last error text and shows it again on every reattach until
     * another setError call replaces it.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setError(error: String)

    /**
     * title and message default to null, so a caller may send only a status.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showInfoDialog(status: InfoDialog.Status, title: String? = null, message: String? = null)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAddResponsibleByLocationButtonVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAddResponsibleBySelectedLocationButtonVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setBtnResponsibleFacilityVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setResponsibleFacility(name: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setBtnResponsibleDivisionVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setResponsibleDivision(name: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setBtnResponsiblePlotVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setResponsiblePlot(name: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeVisibilityResponsible(isExpand: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setFieldFirstLevelTextViewVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setButtonHintVisibility(isVisible: Boolean)
}
