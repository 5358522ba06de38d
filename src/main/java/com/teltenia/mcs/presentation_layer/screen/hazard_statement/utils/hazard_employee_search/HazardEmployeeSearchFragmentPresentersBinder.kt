/*
 * Connects HazardEmployeeSearchFragment to its presenter. getPresenterFields lists one field;
 * providePresenter obtains the instance from the fragment, and bind stores it into the fragment's
 * presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.hazard_employee_search

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `HazardEmployeeSearchFragment$$PresentersBinder` :
    PresenterBinder<HazardEmployeeSearchFragment>() {

    inner class presenterBinder :
        PresenterField<HazardEmployeeSearchFragment>(
            "presenter",
            null,
            HazardEmployeeSearchPresenter::class.java
        ) {

        override fun bind(
            target: HazardEmployeeSearchFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast relies on the field being declared with
            // HazardEmployeeSearchPresenter::class.java; any other presenter type throws
            // ClassCastException here.
            target.presenter = presenter as HazardEmployeeSearchPresenter
        }

        override fun providePresenter(delegated: HazardEmployeeSearchFragment): MvpPresenter<*> =
            delegated.providePresenter()

    }

    override fun getPresenterFields(): MutableList<PresenterField<HazardEmployeeSearchFragment>> {
        val presenterFields: MutableList<PresenterField<HazardEmployeeSearchFragment>> =
            ArrayList(1)
        // A fresh inner binder is created on every call.
        presenterFields.add(presenterBinder())
        return presenterFields
    }

}
