/*
 * Links CartListFragment to its presenter for Moxy. It declares one presenter field named
 * "presenter", gets the instance from the fragment's providePresenter, and assigns it to the
 * fragment's lateinit field.
 */
package com.teltenia.mcs.presentation_layer.screen.food.cart_list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `CartListFragment$$PresentersBinder` : PresenterBinder<CartListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<CartListFragment>> {
        return mutableListOf(presenterBinder())
    }

    inner class presenterBinder : PresenterField<CartListFragment>(
        "presenter",
        null,
        CartListPresenter::class.java
    ) {
        override fun bind(target: CartListFragment, presenter: MvpPresenter<*>) {
            // The cast holds for instances created by providePresenter below.
            target.presenter = presenter as CartListPresenter
        }

        override fun providePresenter(delegated: CartListFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
