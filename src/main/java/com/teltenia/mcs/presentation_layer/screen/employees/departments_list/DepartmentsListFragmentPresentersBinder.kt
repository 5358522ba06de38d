/*
 * Connects DepartmentsListFragment to its presenter for the MVP library. The single
 * PresenterField, named "presenter" with no tag, creates the presenter by calling the fragment's
 * own providePresenter, so the constructor arguments come from the fragment's bundle and fields.
 * bind then stores the result in the fragment's lateinit presenter field.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.departments_list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `DepartmentsListFragment$$PresentersBinder` : PresenterBinder<DepartmentsListFragment>() {
    inner class presenterBinder : PresenterField<DepartmentsListFragment>(
        "presenter",
        null,
        DepartmentsListPresenter::class.java
    ) {
        override fun providePresenter(delegated: DepartmentsListFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }

        override fun bind(target: DepartmentsListFragment?, presenter: MvpPresenter<*>?) {
            target!!.presenter = presenter as DepartmentsListPresenter
        }
    }

    override fun getPresenterFields() =
        ArrayList<PresenterField<DepartmentsListFragment>>(1).apply {
            this.add(presenterBinder())
        }
}
