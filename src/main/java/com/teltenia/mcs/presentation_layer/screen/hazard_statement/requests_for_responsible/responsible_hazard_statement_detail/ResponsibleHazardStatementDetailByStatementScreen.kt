/*
 * Builds a navigation target that opens the same detail fragment with a HazardStatement that is
 * already loaded. It carries the whole object in the ByStatement variant rather than just an id.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_detail

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.HazardStatementNavigationData

class ResponsibleHazardStatementDetailByStatementScreen(
    private val statement: HazardStatement
) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment =
        ResponsibleHazardStatementDetailFragment().apply {
            arguments = Bundle().apply {
                // Uses the same key as the id-based screen, so the fragment finds a single
                // parcelable of either variant under it.
                putParcelable(
                    "navigationDataExtra",
                    HazardStatementNavigationData.ByStatement(statement)
                )
            }
        }
}
