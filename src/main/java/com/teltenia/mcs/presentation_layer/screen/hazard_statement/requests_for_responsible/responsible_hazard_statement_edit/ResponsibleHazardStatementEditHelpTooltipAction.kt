/*
 * Function object that passes a View on to the edit fragment's help tooltip opener, keeping the
 * fragment for later calls.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_edit

import android.view.View

internal class ResponsibleHazardStatementEditHelpTooltipAction(
    private val fragment: ResponsibleHazardStatementEditFragment
) : (View) -> Unit {

    override fun invoke(view: View) = fragment.openHelpHazardTooltip(view)
}
