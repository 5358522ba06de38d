/*
 * Tells Moxy how to fill ZniFiltersFragment's presenter field, both by creating a
 * ZniFiltersPresenter and by assigning it to the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.filters

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ZniFiltersFragment$$PresentersBinder` : PresenterBinder<ZniFiltersFragment>() {

    /**
     * The name "presenter" matches the fragment's field; null means no tag is given.
     */
    inner class presenterBinder: PresenterField<ZniFiltersFragment>(
        "presenter",
        null,
        ZniFiltersPresenter::class.java
    ) {
        override fun bind(
            target: ZniFiltersFragment,
            presenter: MvpPresenter<*>?
        ) {
            // The cast throws if Moxy passes any other presenter type.
            target.presenter = presenter as ZniFiltersPresenter
        }

        override fun providePresenter(delegated: ZniFiltersFragment): MvpPresenter<*> {
            // Builds a new presenter with no arguments each time Moxy needs one.
            return ZniFiltersPresenter()
        }

    }

    override fun getPresenterFields(): MutableList<PresenterField<ZniFiltersFragment>> {
        return arrayListOf(
            presenterBinder()
        )
    }
}
