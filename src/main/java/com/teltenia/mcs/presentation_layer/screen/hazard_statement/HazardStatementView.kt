/*
 * Declares the commands a presenter sends to the hazard statement screen, on top of those
 * inherited from BaseFragmentView. Each annotation picks the Moxy strategy that decides what
 * happens to a command while no view is attached.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface HazardStatementView : BaseFragmentView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun makeCall(phoneNumber: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSelectTypeDialog(types: List<HazardType>, isActiveTooltip: Boolean)

    /**
     * Skip means the dialog request is dropped if no view is attached.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showHelpDialog()

    @StateStrategyType(SkipStrategy::class)
    fun showChooseStatementDialog()
}
