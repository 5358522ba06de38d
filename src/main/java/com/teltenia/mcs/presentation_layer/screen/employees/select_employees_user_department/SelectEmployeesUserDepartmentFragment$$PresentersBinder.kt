/*
 * Lets the MVP library create the fragment's single presenter and store it back into the fragment.
 * getPresenterFields returns one field entry. That entry gets a new presenter from the fragment's
 * own providePresenter and binds it to the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.select_employees_user_department

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import java.util.ArrayList

class `SelectEmployeesUserDepartmentFragment$$PresentersBinder` : PresenterBinder<SelectEmployeesUserDepartmentFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<SelectEmployeesUserDepartmentFragment>> {
        val presenters = ArrayList<PresenterField<SelectEmployeesUserDepartmentFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }


    inner class presenterBinder : PresenterField<SelectEmployeesUserDepartmentFragment>(
        "presenter",
        null,
        SelectEmployeesUserDepartmentPresenter::class.java) {

        override fun bind(target: SelectEmployeesUserDepartmentFragment?, presenter: MvpPresenter<*>?) {
            // Throws if target is null or if the supplied presenter is not a
            // SelectEmployeesUserDepartmentPresenter.
            target!!.presenter = presenter  as SelectEmployeesUserDepartmentPresenter
        }

        override fun providePresenter(delegated: SelectEmployeesUserDepartmentFragment?): MvpPresenter<*> {
            // Creation is left to the fragment, so its arguments, listener and filter decide how
            // the presenter is set up.
            return delegated!!.providePresenter()
        }

    }

}
