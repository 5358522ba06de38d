/*
 * Builds a Cicerone screen that opens HazardStatementEditFragment with the given HazardStatement
 * stored in its arguments as a Parcelable.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_edit

import android.os.Bundle

import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement

class HazardStatementEditFragmentScreen(
    private val hazardStatement: HazardStatement
) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): HazardStatementEditFragment =
        HazardStatementEditFragment().apply {
            arguments = Bundle().apply {
                // Code that reads this argument has to use the same key string.
                putParcelable("hazardStatementExtra", hazardStatement)
            }
        }
}
