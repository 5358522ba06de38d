/*
 * Connects IPRPlaceFragment to its presenter through Moxy. getPresenterFields returns a single
 * PresenterField for the "presenter" field. Its providePresenter creates a new IPRPlacePresenter,
 * and its bind casts that presenter and stores it in the fragment's lateinit field.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_place

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `IPRPlaceFragment$$PresentersBinder` : PresenterBinder<IPRPlaceFragment>() {
    inner class presenterBinder : PresenterField<IPRPlaceFragment>(
            "presenter",
            null,
            IPRPlacePresenter::class.java
    ) {
        override fun bind(target: IPRPlaceFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any other presenter type is passed in.
            target.presenter = presenter as IPRPlacePresenter
        }

        override fun providePresenter(delegated: IPRPlaceFragment): MvpPresenter<*> {
            return IPRPlacePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<IPRPlaceFragment>> {
        val presenters: MutableList<PresenterField<IPRPlaceFragment>> = ArrayList(1)
        presenters.add(presenterBinder())
        return presenters
    }
}
