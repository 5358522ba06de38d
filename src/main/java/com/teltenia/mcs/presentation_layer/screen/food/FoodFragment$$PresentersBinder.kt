/*
 * Tells Moxy how to fill FoodFragment's presenter field: providePresenter creates a new
 * FoodPresenter with no arguments, and bind casts the presenter Moxy hands back and stores it in
 * the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.food

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `FoodFragment$$PresentersBinder` : PresenterBinder<FoodFragment>() {

    inner class presenterBinder : PresenterField<FoodFragment>(
        "presenter",
        null,
        FoodPresenter::class.java
    ) {
        override fun bind(target: FoodFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as FoodPresenter
        }

        override fun providePresenter(delegated: FoodFragment): MvpPresenter<*> {
            return FoodPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<FoodFragment>> {
        // Each call returns a new list holding this one field.
        return arrayListOf(presenterBinder())
    }
}
