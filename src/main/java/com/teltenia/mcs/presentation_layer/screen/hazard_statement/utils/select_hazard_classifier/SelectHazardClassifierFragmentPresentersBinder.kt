/*
 * Connects the fragment's presenter field to the MVP library. getPresenterFields returns one field
 * descriptor. Its providePresenter builds the presenter through the fragment's own
 * providePresenter, and its bind stores the result in the lateinit field.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.select_hazard_classifier

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `SelectHazardClassifierFragment$$PresentersBinder` : PresenterBinder<SelectHazardClassifierFragment>() {

    inner class presenterBinder : PresenterField<SelectHazardClassifierFragment>(
        "presenter",
        null,
        SelectHazardClassifierPresenter::class.java
    ) {

        override fun bind(target: SelectHazardClassifierFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the presenter comes from providePresenter, which always
            // returns a SelectHazardClassifierPresenter.
            target.presenter = presenter as SelectHazardClassifierPresenter
        }

        override fun providePresenter(target: SelectHazardClassifierFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<SelectHazardClassifierFragment>> {
        val presenters = ArrayList<PresenterField<SelectHazardClassifierFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }
}
