/*
 * Registers the fragment's one presenter field with the MVP library: getPresenterFields returns a
 * single entry whose providePresenter delegates to the fragment's own providePresenter, and whose
 * bind stores the resulting instance in the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.select_hazard_location

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `SelectHazardLocationFragment$$PresentersBinder` :
    PresenterBinder<SelectHazardLocationFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<SelectHazardLocationFragment>> =
        arrayListOf<PresenterField<SelectHazardLocationFragment>>().apply {
            add(presenterBinder())
        }

    inner class presenterBinder :
        PresenterField<SelectHazardLocationFragment>(
            "presenter",
            null,
            SelectHazardLocationPresenter::class.java
        ) {
        override fun bind(
            target: SelectHazardLocationFragment,
            presenter: MvpPresenter<*>?
        ) {
            // The cast only succeeds when the library passes back an instance of
            // SelectHazardLocationPresenter.
            target.presenter = presenter as SelectHazardLocationPresenter
        }

        override fun providePresenter(delegated: SelectHazardLocationFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
