/*
 * Turns a selected list position into a rating number for the edit presenter. The held rating type
 * decides which presenter handler receives the entry of fragment.ratings at that position,
 * converted to Int.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_edit

import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardRatingType

internal class ResponsibleHazardStatementEditRatingSelectedAction(
    private val type: HazardRatingType,
    private val fragment: ResponsibleHazardStatementEditFragment
) : (Int) -> Unit {

    /**
     * position is an index into fragment.ratings, so out-of-range indexes throw. Rating types other
     * than these three are ignored.
     */
    override fun invoke(position: Int) {
        // Example: with type SEVERITY and position 2, the third entry of fragment.ratings is
        // converted by toInt and passed to onSeveritySelected.
        when (type) {
            HazardRatingType.PROBABILITY -> fragment.presenter.onProbabilitySelected(
                fragment.ratings[position].toInt()
            )
            HazardRatingType.SEVERITY -> fragment.presenter.onSeveritySelected(
                fragment.ratings[position].toInt()
            )
            HazardRatingType.FREQUENCY -> fragment.presenter.onFrequencySelected(
                fragment.ratings[position].toInt()
            )
            else -> {}
        }
    }
}
