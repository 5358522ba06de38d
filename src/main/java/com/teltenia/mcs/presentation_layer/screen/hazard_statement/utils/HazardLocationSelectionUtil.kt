/*
 * Runs three location menu buttons as a cascade of facility, then division, then plot. Two private
 * flags record whether the first two levels hold a value. After every change that touches those
 * flags, checkLocationsButtonsEnabled shows the division button only while a facility is set, and
 * the plot button only while a division is set. The on...Selected methods handle a single pick,
 * while fillLocations sets all three levels from names at once. Both paths move the arrow drawable
 * between the button's top (hint) and bottom (content) rows, and the constructor runs the
 * visibility check once, so division and plot start hidden.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils

import android.content.Context
import android.view.View
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardLocation
import com.teltenia.mcs.extension.getCompatDrawable
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.RedesignMenuButtonView

class HazardLocationSelectionUtil(
    private val facilityButton: RedesignMenuButtonView,
    private val divisionButton: RedesignMenuButtonView,
    private val plotButton: RedesignMenuButtonView,
) {
    private var isLocationFacilitySelected: Boolean = false
    private var isLocationDivisionSelected: Boolean = false

    init {
        checkLocationsButtonsEnabled()
    }

    /**
     * The application context is used only to resolve drawables, so no view context is needed.
     */
    private fun getContext(): Context = App.instance.applicationContext

    fun onFacilityNameSelected(facility: HazardLocation) {
        val id = facility.id
        val name = facility.name

        // A pick counts only when the id is not -1 (a null id passes) and the name is non-empty;
        // e.g. id 5 with name "A" selects, while id -1 or name "" clears.
        if (id?.takeIf { it == -1 } == null && name.isNullOrEmpty().not()) {
            isLocationFacilitySelected = true
            // Choosing a facility drops the division flag, so the plot button hides until a
            // division is chosen again, though the division button keeps its old text.
            isLocationDivisionSelected = false
            facilityButton.isVisibleTextBottom = (true)
            facilityButton.textBottom = name
            changeHintToContentDrawable(facilityButton)
        } else {
            isLocationFacilitySelected = false
            facilityButton.isVisibleTextBottom = (false)
            changeContentToHintDrawable(facilityButton)
        }

        checkLocationsButtonsEnabled()
    }

    fun onDivisionNameSelected(
        division: HazardLocation?
    ) {
        val name = division?.name

        if (division?.id?.takeIf { it == -1 } == null && name.isNullOrEmpty().not()) {
            isLocationDivisionSelected = true
            divisionButton.isVisibleTextBottom = (true)
            divisionButton.textBottom = name
            changeHintToContentDrawable(divisionButton)
        } else {
            isLocationDivisionSelected = false
            divisionButton.isVisibleTextBottom = (false)
            changeContentToHintDrawable(divisionButton)
        }

        checkLocationsButtonsEnabled()
    }

    fun onPlotNameSelected(plot: HazardLocation?) {
        val name = plot?.name

        // Plot is the last level and has no flag, because no button depends on it; this method
        // therefore skips the visibility check.
        if (plot?.id?.takeIf { it == -1 } == null && name.isNullOrEmpty().not()) {
            plotButton.isVisibleTextBottom = (true)
            plotButton.textBottom = name
            changeHintToContentDrawable(plotButton)
        } else {
            changeContentToHintDrawable(plotButton)
            plotButton.isVisibleTextBottom = (false)
        }
    }

    fun fillLocations(locationDepth1Name: String?, locationDepth2Name: String?, locationDepth3Name: String?) {
        // Only null counts as missing here, so an empty string still marks a level as selected,
        // unlike the pick methods.
        if (locationDepth1Name != null) {
            isLocationFacilitySelected = true
            facilityButton.textBottom = locationDepth1Name
            changeHintToContentDrawable(facilityButton)
        } else {
            isLocationFacilitySelected = false
            facilityButton.isVisibleTextBottom = (false)
        }

        if (locationDepth2Name != null) {
            isLocationDivisionSelected = true
            divisionButton.textBottom = locationDepth2Name
            changeHintToContentDrawable(divisionButton)
        } else {
            isLocationDivisionSelected = false
            divisionButton.isVisibleTextBottom = (false)
        }

        if (locationDepth3Name != null) {
            plotButton.textBottom = locationDepth3Name
            changeHintToContentDrawable(plotButton)
        } else {
            plotButton.isVisibleTextBottom = (false)
        }
        // One check after all three levels applies the final flags together, e.g. facility and
        // division names given makes both lower buttons visible.
        checkLocationsButtonsEnabled()
    }

    private fun checkLocationsButtonsEnabled() {
        divisionButton.visibility = if (isLocationFacilitySelected) View.VISIBLE else View.GONE
        plotButton.visibility = if (isLocationDivisionSelected) View.VISIBLE else View.GONE
    }

    /**
     * Shows the gray arrow on the bottom row beside the content text and removes it from the top
     * row.
     */
    private fun changeHintToContentDrawable(binding: RedesignMenuButtonView) {
        binding.setBottomDrawable(
            endDrawable = getContext().getCompatDrawable(
                R.drawable.arrow_right_gray_design
            )
        )
        binding.setTopDrawable(endDrawable = null)
    }

    /**
     * Reverse of changeHintToContentDrawable: the arrow returns to the top hint row and the bottom
     * row loses it.
     */
    private fun changeContentToHintDrawable(binding: RedesignMenuButtonView) {
        binding.setTopDrawable(
            endDrawable = getContext().getCompatDrawable(R.drawable.arrow_right_gray_design)
        )
        binding.setBottomDrawable(endDrawable = null)
    }

}
