/*
 * Binds AboutEmployeeFragment's presenter field. getPresenterFields returns a list with one field
 * binder, which has the fragment build the presenter and then stores it in the fragment's
 * presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.about_employee

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `AboutEmployeeFragment$$PresentersBinder` : PresenterBinder<AboutEmployeeFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<AboutEmployeeFragment>> {
        val list: MutableList<PresenterField<AboutEmployeeFragment>> = ArrayList<PresenterField<AboutEmployeeFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<AboutEmployeeFragment>(
        "presenter",
        null,
        AboutEmployeePresenter::class.java
    ) {
        override fun bind(target: AboutEmployeeFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AboutEmployeePresenter
        }

        override fun providePresenter(delegated: AboutEmployeeFragment): MvpPresenter<*> {
            // Whatever the fragment's providePresenter returns must be an AboutEmployeePresenter,
            // or the cast in bind throws ClassCastException.
            return delegated.providePresenter()
        }
    }
}
