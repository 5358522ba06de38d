/*
 * Supplies Moxy with the presenter field of ServicesFragment. getPresenterFields returns a single
 * binder, which creates a new ServicesPresenter on request and assigns it to the fragment's
 * presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.services

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

// generated-file
@Suppress("DEPRECATION")
class `ServicesFragment$$PresentersBinder` : PresenterBinder<ServicesFragment>() {
    inner class presenterBinder : PresenterField<ServicesFragment>("presenter", null, ServicesPresenter::class.java) {
        public override fun bind(target: ServicesFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ServicesPresenter
        }

        public override fun providePresenter(delegated: ServicesFragment): MvpPresenter<*> = ServicesPresenter()
    }

    public override fun getPresenterFields(): MutableList<PresenterField<ServicesFragment>> = mutableListOf(presenterBinder())
}
