/*
 * Defines the screen contract for editing a hazard statement, which a presenter drives through
 * Moxy's view-state layer. Each method's strategy annotation decides whether the call is
 * remembered for views that attach later. AddToEndSingle calls keep only their newest instance and
 * are replayed. Skip calls reach only the views attached at that moment.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_edit

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardKind
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardLocation
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.HazardGuiltyState

/**
 * Extends BaseFragmentView, so its toolbar, menu, keyboard and message methods also belong to this
 * contract and have to be forwarded by the view state.
 */
interface HazardStatementEditView : BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillFields()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeVisibilityResponsible(isExpand: Boolean)

    /**
     * Under Skip, the photos passed here reach only views attached at call time. A view that
     * attaches later never gets this call replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun initAttachFilesFragment(preloadedPhotos: List<MediaFile>?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setGuiltyState(state: HazardGuiltyState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateDateView(time: Long)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateTimeView(time: Long)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setFacility(facility: HazardLocation)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDivision(division: HazardLocation?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPlot(plot: HazardLocation?)

    /**
     * The type list is not kept anywhere, so a dialog requested while no view is attached is never
     * shown.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showSelectTypeDialog(types: List<HazardType>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setHazardType(hazardType: HazardType?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSaveButtonEnabled(isEnabled: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showSaveConfirmDialog()

    /**
     * Under Skip, a view that attaches after this call never receives the callback.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showNoEditsInfoDialog(callback: () -> Unit)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setError(error: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAttachingFilesProgressBarVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setHazardKind(hazardKind: HazardKind?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updatePersonLayoutVisibility(isVisible: Boolean)

    /**
     * The null defaults live only here; an implementing override cannot redeclare them, so callers
     * that omit title or message pass null.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showInfoDialog(
        status: InfoDialog.Status,
        title: String? = null,
        message: String? = null
    )
}
