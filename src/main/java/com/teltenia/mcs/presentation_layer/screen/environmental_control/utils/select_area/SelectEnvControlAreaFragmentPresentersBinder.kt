/*
 * Binds the fragment's presenter field for Moxy through one PresenterField entry. That entry asks
 * the fragment's providePresenter to create the presenter and writes the presenter it is given
 * back into fragment.presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_area

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

// Moxy finds this binder by its class name
class `SelectEnvControlAreaFragment$$PresentersBinder`:
    PresenterBinder<SelectEnvControlAreaFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<SelectEnvControlAreaFragment>> {
        // Sized for the single presenter field this fragment declares.
        val arrayList = ArrayList<PresenterField<SelectEnvControlAreaFragment>>(1)
        arrayList.add(presenterBinder())

        return arrayList
    }

    inner class presenterBinder :
        PresenterField<SelectEnvControlAreaFragment>(
            "presenter",
            null, SelectEnvControlAreaPresenter::class.java
        ) {

        /**
         * The cast expects the instance produced by providePresenter; any other presenter type
         * fails the cast with ClassCastException.
         */
        override fun bind(fragment: SelectEnvControlAreaFragment, presenter: MvpPresenter<*>?) {
            fragment.presenter =
                presenter as SelectEnvControlAreaPresenter
        }

        override fun providePresenter(fragment: SelectEnvControlAreaFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
