package com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_detail

import android.view.LayoutInflater
import android.view.ViewGroup

import com.teltenia.mcs.databinding.FragmentResponsibleHazardStatementDetailBinding

/**
 * Matches the (inflater, parent, attachToParent) shape of a binding inflate function, so it can be
 * passed wherever one is expected.
 */
internal object ResponsibleHazardStatementDetailBindingInflate :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentResponsibleHazardStatementDetailBinding {

    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentResponsibleHazardStatementDetailBinding =
        FragmentResponsibleHazardStatementDetailBinding.inflate(p1, p2, p3)
}
