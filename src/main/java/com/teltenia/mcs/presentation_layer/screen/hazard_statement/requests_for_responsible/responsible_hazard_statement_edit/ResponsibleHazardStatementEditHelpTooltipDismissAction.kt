/*
 * Zero-argument function object that, when invoked, reports help tooltip dismissal to the edit
 * presenter it holds.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_edit

internal class ResponsibleHazardStatementEditHelpTooltipDismissAction(
    private val receiver: ResponsibleHazardStatementEditPresenter
) : () -> Unit {

    override fun invoke() = receiver.onHelpTooltipDismiss()
}
