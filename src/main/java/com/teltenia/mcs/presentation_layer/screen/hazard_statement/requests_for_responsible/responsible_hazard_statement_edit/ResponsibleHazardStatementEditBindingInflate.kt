package com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_edit

import android.view.LayoutInflater
import android.view.ViewGroup

import com.teltenia.mcs.databinding.FragmentResponsibleHazardStatementEditBinding

internal object ResponsibleHazardStatementEditBindingInflate :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentResponsibleHazardStatementEditBinding {

    /**
     * p3 true attaches the inflated view to p2; p2 may be null.
     */
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentResponsibleHazardStatementEditBinding =
        FragmentResponsibleHazardStatementEditBinding.inflate(p1, p2, p3)
}
