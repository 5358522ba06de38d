/*
 * Wires FilterStatusFragment to its FilterStatusPresenter for Moxy: a single field is registered,
 * creation of the presenter is handed to the fragment's providePresenter, and bind puts the
 * presenter into the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_status

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `FilterStatusFragment$$PresentersBinder` : PresenterBinder<FilterStatusFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<FilterStatusFragment>> {
        val list: MutableList<PresenterField<FilterStatusFragment>> = ArrayList<PresenterField<FilterStatusFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<FilterStatusFragment>(
        "presenter",
        null,
        FilterStatusPresenter::class.java
    ) {
        override fun bind(target: FilterStatusFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException unless the presenter is a FilterStatusPresenter.
            target.presenter = presenter as FilterStatusPresenter
        }

        override fun providePresenter(delegated: FilterStatusFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
