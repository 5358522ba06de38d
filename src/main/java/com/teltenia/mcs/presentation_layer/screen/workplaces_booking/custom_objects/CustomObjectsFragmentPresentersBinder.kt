/*
 * Tells Moxy which fragment property holds the presenter, and how to create and store it.
 * getPresenterFields returns a single field entry. Moxy calls providePresenter on that entry to
 * create the presenter, then calls bind to assign it to the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.custom_objects

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

// Moxy resolves this binder by its "$$PresentersBinder" class name.
class `CustomObjectsFragment$$PresentersBinder` : PresenterBinder<CustomObjectsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<CustomObjectsFragment>> {
        val presenterFields: MutableList<PresenterField<CustomObjectsFragment>> = ArrayList(1)
        val field: PresenterField<CustomObjectsFragment> = presenterBinder()
        presenterFields.add(field)
        return presenterFields
    }

    inner class presenterBinder :
        PresenterField<CustomObjectsFragment>(
            "presenter",
            null,
            CustomObjectsPresenter::class.java
        ) {
        override fun bind(
            target: CustomObjectsFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast fails for any presenter type other than CustomObjectsPresenter, the only
            // class declared for this field.
            target.presenter = presenter as CustomObjectsPresenter
        }

        override fun providePresenter(delegated: CustomObjectsFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
