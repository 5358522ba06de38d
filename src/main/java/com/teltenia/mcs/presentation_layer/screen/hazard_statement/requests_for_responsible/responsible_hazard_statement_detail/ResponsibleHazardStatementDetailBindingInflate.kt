/*
 * Exposes the view-binding inflate call for the responsible detail layout as a function value, so
 * it can be passed anywhere that needs an inflater, an optional parent and an attach flag to
 * produce a binding.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_detail

import android.view.LayoutInflater
import android.view.ViewGroup

import com.teltenia.mcs.databinding.FragmentResponsibleHazardStatementDetailBinding

internal object ResponsibleHazardStatementDetailBindingInflate :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentResponsibleHazardStatementDetailBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentResponsibleHazardStatementDetailBinding =
        FragmentResponsibleHazardStatementDetailBinding.inflate(inflater, parent, attachToParent)
}
