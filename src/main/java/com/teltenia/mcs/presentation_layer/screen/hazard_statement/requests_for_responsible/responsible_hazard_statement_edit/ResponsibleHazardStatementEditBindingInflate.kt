/*
 * Exposes the edit screen's view-binding inflate call as a function value with an inflater, parent
 * and attach-flag signature. The call is handed straight to the binding class.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_edit

import android.view.LayoutInflater
import android.view.ViewGroup

import com.teltenia.mcs.databinding.FragmentResponsibleHazardStatementEditBinding

internal object ResponsibleHazardStatementEditBindingInflate :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentResponsibleHazardStatementEditBinding {

    /**
     * attachToParent true attaches the inflated view to parent; parent may be null.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentResponsibleHazardStatementEditBinding =
        FragmentResponsibleHazardStatementEditBinding.inflate(inflater, parent, attachToParent)
}
