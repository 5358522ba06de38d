/*
 * Keeps the department menu button's lower text in step with the chosen department, taken either
 * from a picked DepartmentModel or from a stored location name. Each call also records a three-way
 * selection state, and each call overwrites both the state and the text, so the last call wins.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils

import android.content.res.Resources
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.environmental_control.DepartmentModel
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView

class EnvControlDepartmentSelectionUtil(private val departmentButtonView: MenuButtonView) {
    private var departmentSelectedState =
        DepartmentSelectedState.NULL

    private val resources: Resources
        get() = App.instance.resources

    fun onDepartmentSelected(department: DepartmentModel) {
        // An id of -1 marks an explicit no-selection entry, while a null id counts as a real
        // department. For example, id=null with title "Lab" ends SELECTED and shows "Lab", and
        // id=-1 shows R.string.no_selection whatever the title is.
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
    }

    /**
     * Sets the button from a saved name instead of a model. A null or empty name falls back to
     * R.string.choose, while the model path falls back to R.string.choice.
     */
    fun fillLocations(locationDepth1Name: String?) {
        if (locationDepth1Name != null && locationDepth1Name.isNotEmpty()) {
            departmentSelectedState =
                DepartmentSelectedState.SELECTED
            departmentButtonView.setTextBottom(locationDepth1Name)
        } else {
            departmentSelectedState = DepartmentSelectedState.NULL
            departmentButtonView.setTextBottom(resources.getString(R.string.choose))
        }
    }

    private enum class DepartmentSelectedState {
        SELECTED, NO_SELECTION,
        NULL
    }
}
