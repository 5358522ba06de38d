/*
 * Contract the presenter uses to drive the pager screen, on top of the shared fragment view
 * contract.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_pager

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface ResponsibleHazardStatementPagerView : BaseFragmentView {

    /**
     * Runs once and is not replayed when the view attaches again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTabs()


}
