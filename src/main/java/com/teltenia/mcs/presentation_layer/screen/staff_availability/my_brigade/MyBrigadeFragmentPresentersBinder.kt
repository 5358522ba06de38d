/*
 * Connects MyBrigadeFragment to its presenter for Moxy. getPresenterFields reports a single field,
 * and presenterBinder both creates the presenter through the fragment's providePresenter and
 * writes it into the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.my_brigade

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

// Moxy resolves this binder by its generated class name
class `MyBrigadeFragment$$PresentersBinder` : PresenterBinder<MyBrigadeFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<MyBrigadeFragment>> {
        // The capacity of 1 matches the single @InjectPresenter field.
        val presenterFields: MutableList<PresenterField<MyBrigadeFragment>> = ArrayList(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<MyBrigadeFragment>(
        "presenter",
        null,
        MyBrigadePresenter::class.java
    ) {

        override fun bind(target: MyBrigadeFragment, presenter: MvpPresenter<*>) {
            // The cast expects the MyBrigadePresenter built by providePresenter. Any other
            // presenter type would throw ClassCastException here.
            target.presenter = presenter as MyBrigadePresenter
        }

        override fun providePresenter(delegated: MyBrigadeFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
