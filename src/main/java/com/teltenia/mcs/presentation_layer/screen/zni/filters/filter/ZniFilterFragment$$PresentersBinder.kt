/*
 * Declares the fragment's single presenter field to the MVP library, which gets a presenter from
 * the fragment's providePresenter and then writes that instance into the fragment's presenter
 * property.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.filters.filter

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ZniFilterFragment$$PresentersBinder` : PresenterBinder<ZniFilterFragment>() {
    override fun getPresenterFields(): List<PresenterField<ZniFilterFragment>> {
        val presenterFields = ArrayList<PresenterField<ZniFilterFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder :
        PresenterField<ZniFilterFragment>("presenter", null, ZniFilterPresenter::class.java) {
        public override fun bind(target: ZniFilterFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter always builds a ZniFilterPresenter.
            target.presenter = presenter as ZniFilterPresenter
        }

        override fun providePresenter(delegated: ZniFilterFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
