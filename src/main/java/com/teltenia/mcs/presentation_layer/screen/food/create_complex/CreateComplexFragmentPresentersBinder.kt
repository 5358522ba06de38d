/*
 * Connects the MVP library to the fragment's presenter field. getPresenterFields returns one field
 * descriptor. Its providePresenter asks the fragment to build the presenter, and bind then assigns
 * the result to the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.food.create_complex

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `CreateComplexFragment$$PresentersBinder` : PresenterBinder<CreateComplexFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<CreateComplexFragment>> {
        return arrayListOf(presenterBinder())
    }

    inner class presenterBinder : PresenterField<CreateComplexFragment>(
        "presenter",
        null,
        CreateComplexPresenter::class.java
    ) {
        override fun bind(target: CreateComplexFragment, presenter: MvpPresenter<*>?) {
            // The unchecked cast throws ClassCastException if any other presenter type is passed
            // in.
            target.presenter = presenter as CreateComplexPresenter
        }

        override fun providePresenter(delegated: CreateComplexFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
