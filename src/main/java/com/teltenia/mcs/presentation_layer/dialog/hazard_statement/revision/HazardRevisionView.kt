/*
 * Declares the commands that the presenter sends to the revision dialog. By default only the
 * latest call of each command is kept for replay when a view reattaches. showInfoDialog is skipped
 * while no view is attached, so an error dialog is never replayed.
 */
package com.teltenia.mcs.presentation_layer.dialog.hazard_statement.revision

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface HazardRevisionView : BaseView {

    fun hide()

    fun setProgressVisibility(isProgress: Boolean)

    fun successfulRequest()

    @StateStrategyType(value = SkipStrategy::class)
    fun showInfoDialog(title: String? = null, errorMessage: String? = null, status: InfoDialog.Status)
}
