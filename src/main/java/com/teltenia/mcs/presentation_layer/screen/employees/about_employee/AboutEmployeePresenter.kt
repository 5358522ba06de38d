/*
 * Holds one employee and sends it to the view once, when created, through Moxy's view state.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.about_employee

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class AboutEmployeePresenter(private val employee: Employee) : BaseFragmentPresenter<AboutEmployeeView>() {

    init {
        viewState.updateView(employee)
        // Shown only when a mobile number is present.
        viewState.setSkypeButtonVisible(!employee.phoneMobile.isNullOrEmpty())
    }

    fun onSkypeButtonClicked() {
        viewState.openCallChooserDialog(employee.phoneInternal, employee.phoneMobile)
    }
}
