/*
 * Drives a two-level location picker made of a department button and an area button that depends
 * on it. Department changes, whether picked as a model or filled from saved names, set a three-way
 * state. checkLocationsButtonsEnabled then turns that state into the area button's arrow,
 * visibility and enabled flag. Area changes only rewrite the area button's text and never touch
 * that state.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils

import android.content.res.Resources
import android.view.View
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.environmental_control.DepartmentAreaModel
import com.teltenia.mcs.data_layer.model.environmental_control.DepartmentModel
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView

class EnvControlLocationSelectionUtil(
    private val departmentButtonView: MenuButtonView,
    private val areaButtonView: MenuButtonView
) {
    private var departmentSelectedState =
        DepartmentSelectedState.NULL

    /**
     * Runs while the state is still NULL, so a new instance starts with the area button hidden and
     * disabled until a department is chosen or filled in.
     */
    init {
        checkLocationsButtonsEnabled()
    }

    private val resources: Resources
        get() = App.instance.resources

    fun onDepartmentSelected(department: DepartmentModel) {
        // A null id counts as a real department and -1 means explicit no-selection. An empty or
        // null title leaves the state NULL, which hides the area button.
        if (department.id == null || department.id != -1L) {
            if (department.title != null && department.title != "") {
                departmentSelectedState =
                    DepartmentSelectedState.SELECTED
                departmentButtonView.setTextBottom(department.title)
            } else {
                departmentSelectedState = DepartmentSelectedState.NULL
                departmentButtonView.setTextBottom(resources.getString(R.string.choice))
            }
        } else {
            departmentSelectedState =
                DepartmentSelectedState.NO_SELECTION
            departmentButtonView.setTextBottom(resources.getString(R.string.no_selection))
        }
        // Re-derives the area button after every department change. Picking the -1 entry therefore
        // leaves the area button visible but disabled, without its arrow.
        checkLocationsButtonsEnabled()
    }

    /**
     * A null area skips the first two branches and shows R.string.choice. An id of -1 wins over
     * any title.
     */
    fun onAreaSelected(area: DepartmentAreaModel?) {
        if (area?.id == -1L) {
            areaButtonView.setTextBottom(resources.getString(R.string.no_selection))
        } else if (area?.title != null && area.title != "") {
            areaButtonView.setTextBottom(area.title)
        } else {
            areaButtonView.setTextBottom(resources.getString(R.string.choice))
        }
    }

    /**
     * The two names are handled independently, and only the first one decides the state. A depth-2
     * name with no depth-1 name is still written to the area button's text, but that button then
     * ends up hidden.
     */
    fun fillLocations(locationDepth1Name: String?, locationDepth2Name: String?) {
        if (locationDepth1Name != null && locationDepth1Name.isNotEmpty()) {
            departmentSelectedState =
                DepartmentSelectedState.SELECTED
            departmentButtonView.setTextBottom(locationDepth1Name)
        } else {
            departmentSelectedState = DepartmentSelectedState.NULL
            departmentButtonView.setTextBottom(resources.getString(R.string.choose))
        }


        if (locationDepth2Name != null && locationDepth2Name.isNotEmpty()) {
            areaButtonView.setTextBottom(locationDepth2Name)
        } else {
            areaButtonView.setTextBottom(resources.getString(R.string.choose))
        }
        checkLocationsButtonsEnabled()
    }

    /**
     * SELECTED shows the area button enabled with an arrow. NO_SELECTION shows it disabled without
     * the arrow. NULL removes it from layout (GONE) and disables it.
     */
    private fun checkLocationsButtonsEnabled() {
        when (departmentSelectedState) {
            DepartmentSelectedState.SELECTED -> {
                areaButtonView.setDrawableEnd(R.drawable.arrow_right_small)
                areaButtonView.setVisibility(View.VISIBLE)
                areaButtonView.setEnabled(true)
            }
            DepartmentSelectedState.NO_SELECTION -> {
                areaButtonView.setDrawableEnd(null)
                areaButtonView.setVisibility(View.VISIBLE)
                areaButtonView.setEnabled(false)
            }
            DepartmentSelectedState.NULL -> {
                areaButtonView.setDrawableEnd(null)
                areaButtonView.setVisibility(View.GONE)
                areaButtonView.setEnabled(false)
            }
            else -> {}
        }
    }

    private enum class DepartmentSelectedState {
        SELECTED, NO_SELECTION,
        NULL
    }
}
