/*
 * Declares the calls a presenter makes on the hazard statement detail screen, with the Moxy
 * strategy that decides how each call is kept for replay after a view reattaches.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_detail

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@StateStrategyType(AddToEndSingleStrategy::class)
interface HazardStatementDetailView: BaseFragmentView {

    fun updateView(statement: HazardStatement)
    fun setKpbUserInfo(statement: HazardStatement)
    /**
     * Never queued, so a call made while no view is attached is lost, and a reattached view does
     * not see the dialog again.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showEditConfirmDialog()
    fun setRevisionButtonProgressVisible(isVisible: Boolean)
    /**
     * Queued until one view applies it, then removed, so the dialog opens only once.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRevisionDialog(hazardId: Int?)
    fun setError(error: String?)
    fun changeVisibilityResponsible(isExpand: Boolean)
}
