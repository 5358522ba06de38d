/*
 * Declares the calls a presenter can make on the hazard statement pager screen, on top of the base
 * fragment view; each annotation sets how the view state keeps or replays that call.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_pager

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface HazardStatementPagerView: BaseFragmentView {
    /**
     * Only the latest error is kept and replayed to a reattached view.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setError(error: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTabs()

    /**
     * Not queued; it is lost if no view is attached.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showSelectTypeDialog(types: List<HazardType>, isActiveTooltip: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showHelpDialog()
}
