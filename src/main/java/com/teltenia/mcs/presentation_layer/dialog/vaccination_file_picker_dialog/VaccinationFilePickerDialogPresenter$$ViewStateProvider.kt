/*
 * Supplies the presenter's view state: getViewState returns a new
 * VaccinationFilePickerDialogView$$State, which holds commands for the dialog views.
 */
package com.teltenia.mcs.presentation_layer.dialog.vaccination_file_picker_dialog

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `VaccinationFilePickerDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `VaccinationFilePickerDialogView$$State`()
    }
}
