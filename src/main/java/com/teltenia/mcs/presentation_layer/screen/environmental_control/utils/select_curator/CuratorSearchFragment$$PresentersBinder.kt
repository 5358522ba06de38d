/*
 * Tells the MVP library how to fill the presenter field of CuratorSearchFragment. The list holds
 * one field descriptor. It builds the presenter through the fragment's own providePresenter and
 * then assigns the result back to the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_curator

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `CuratorSearchFragment$$PresentersBinder` : PresenterBinder<CuratorSearchFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<CuratorSearchFragment>> {
        val presenters = ArrayList<PresenterField<CuratorSearchFragment>>(1)

        presenters.add(presenterBinder())

        return presenters
    }

    inner class presenterBinder : PresenterField<CuratorSearchFragment>(
        "presenter",
        null,
        CuratorSearchPresenter::class.java
    ) {
        override fun bind(target: CuratorSearchFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if the library passes a null presenter or one of another type.
            target.presenter = presenter as CuratorSearchPresenter
        }

        override fun providePresenter(delegated: CuratorSearchFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
