/*
 * Builds a navigation target that opens the responsible detail fragment when only a statement id
 * is known. It wraps the id in the ByStatementId navigation variant and stores it in the new
 * fragment's arguments.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_detail

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.HazardStatementNavigationData

class ResponsibleHazardStatementDetailByIdScreen(
    private val hazardStatementId: Int
) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment =
        ResponsibleHazardStatementDetailFragment().apply {
            arguments = Bundle().apply {
                // The key must match the one the fragment reads its navigation data from.
                putParcelable(
                    "navigationDataExtra",
                    HazardStatementNavigationData.ByStatementId(hazardStatementId)
                )
            }
        }
}
