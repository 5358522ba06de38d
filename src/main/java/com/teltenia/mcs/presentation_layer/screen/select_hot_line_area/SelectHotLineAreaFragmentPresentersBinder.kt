/*
 * Tells Moxy which field of SelectHotLineAreaFragment holds a presenter: a single entry for the
 * presenter field, with no tag, typed as SelectHotLineAreaPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.select_hot_line_area

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `SelectHotLineAreaFragment$$PresentersBinder` :
    PresenterBinder<SelectHotLineAreaFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<SelectHotLineAreaFragment>> =
        mutableListOf<PresenterField<SelectHotLineAreaFragment>>().apply {
            add(presenterBinder())
        }

    inner class presenterBinder : PresenterField<SelectHotLineAreaFragment>(
        "presenter",
        null,
        SelectHotLineAreaPresenter::class.java
    ) {
        override fun bind(target: SelectHotLineAreaFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this entry declares SelectHotLineAreaPresenter as the class
            // Moxy creates for it.
            target.presenter = presenter as SelectHotLineAreaPresenter
        }

        override fun providePresenter(delegated: SelectHotLineAreaFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
