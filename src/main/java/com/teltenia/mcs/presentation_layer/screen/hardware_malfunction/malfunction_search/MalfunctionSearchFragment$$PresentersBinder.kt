/*
 * Gives Moxy the one presenter field of MalfunctionSearchFragment. Moxy calls providePresenter on
 * this field to get a MalfunctionSearchPresenter, which the fragment itself builds, and then calls
 * bind to store it in the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.malfunction_search

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `MalfunctionSearchFragment$$PresentersBinder` : PresenterBinder<MalfunctionSearchFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<MalfunctionSearchFragment>> {
        // A list of one, matching the single field class below.
        val list: MutableList<PresenterField<MalfunctionSearchFragment>> = ArrayList<PresenterField<MalfunctionSearchFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<MalfunctionSearchFragment>(
        "presenter",
        null,
        MalfunctionSearchPresenter::class.java
    ) {
        override fun bind(target: MalfunctionSearchFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MalfunctionSearchPresenter
        }

        override fun providePresenter(delegated: MalfunctionSearchFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
