/*
 * Builds a navigation target that opens the edit fragment for a given HazardStatement. The whole
 * statement is passed as a parcelable argument under the key "hazardStatement".
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_edit

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement

class ResponsibleHazardStatementEditScreen(
    private val statement: HazardStatement
) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment =
        ResponsibleHazardStatementEditFragment().apply {
            arguments = Bundle().apply {
                // The statement is stored directly, without a navigation-data wrapper, unlike on
                // the detail screens.
                putParcelable("hazardStatement", statement)
            }
        }
}
