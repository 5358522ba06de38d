/*
 * Tells the MVP library that the fragment has one presenter field, named "presenter" with a null
 * tag. When asked, it builds a new AlertServiceMainPresenter and assigns it to the fragment's
 * lateinit property.
 */
package com.teltenia.mcs.presentation_layer.screen.alert_service.main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `AlertServiceMainFragment$$PresentersBinder` : PresenterBinder<AlertServiceMainFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<AlertServiceMainFragment>> {
        val list: MutableList<PresenterField<AlertServiceMainFragment>> = ArrayList<PresenterField<AlertServiceMainFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<AlertServiceMainFragment>(
        "presenter",
        null,
        AlertServiceMainPresenter::class.java
    ) {
        override fun bind(target: AlertServiceMainFragment, presenter: MvpPresenter<*>) {
            // The cast throws if a presenter of another type is passed in.
            target.presenter = presenter as AlertServiceMainPresenter
        }

        override fun providePresenter(delegated: AlertServiceMainFragment): MvpPresenter<*> {
            return AlertServiceMainPresenter()
        }
    }
}
