/*
 * The presenter drives the hazard statement detail screen through this contract. Each call's Moxy
 * strategy decides whether the call is stored and replayed when a view attaches later.
 * SkipStrategy calls reach only the views attached at that moment. AddToEndSingleStrategy calls
 * keep only the latest call of each kind.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_detail

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

/**
 * Every method declared below names its own strategy, so this interface-level default applies to
 * none of them.
 */
@StateStrategyType(value = AddToEndStrategy::class)
interface ResponsibleHazardStatementDetailView: BaseFragmentView {
	/**
	 * Only the latest statement is kept, so a view that attaches later is rebuilt from the most
	 * recent data.
	 */
	@StateStrategyType(value = AddToEndSingleStrategy::class)
	fun updateView(statement: HazardStatement)
	
	@StateStrategyType(value = SkipStrategy::class)
	fun showProceedConfirmDialog()
	
	@StateStrategyType(value = SkipStrategy::class)
	fun updateStatus(statement: HazardStatement)
	
	@StateStrategyType(value = SkipStrategy::class)
	fun showEditConfirmDialog()
	
	@StateStrategyType(value = SkipStrategy::class)
	fun scrollToBeginning()
	
	@StateStrategyType(value = AddToEndSingleStrategy::class)
	fun setGeneralRating(rating: Int?, ratingCause: String?)
	
	@StateStrategyType(value = AddToEndSingleStrategy::class)
	fun showGeneralRatingCauseDialog()
	
	@StateStrategyType(value = AddToEndSingleStrategy::class)
	fun setCloseButtonEnabled(isEnabled: Boolean)
	
	@StateStrategyType(value = SkipStrategy::class)
	fun showCloseConfirmDialog()
	
	@StateStrategyType(value = AddToEndSingleStrategy::class)
	fun setError(error: String)
	
	/**
	 * Callers that omit title or message pass null for them.
	 */
	@StateStrategyType(value = SkipStrategy::class)
    fun showInfoDialog(status: InfoDialog.Status,
                       title: String? = null,
                       message: String? = null)
	
	@StateStrategyType(value = AddToEndSingleStrategy::class)
	fun changeVisibilityResponsible(isExpand: Boolean)
}
