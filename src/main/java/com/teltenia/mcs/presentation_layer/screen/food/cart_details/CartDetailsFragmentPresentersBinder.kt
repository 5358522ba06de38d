/*
 * Tells the MVP library how to supply and inject the single presenter field of
 * CartDetailsFragment. Creation is delegated to the fragment, so its navigation arguments reach
 * the presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.food.cart_details

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `CartDetailsFragment$$PresentersBinder` : PresenterBinder<CartDetailsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<CartDetailsFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<CartDetailsFragment>("presenter",
            null,
            CartDetailsPresenter::class.java) {
        override fun bind(target: CartDetailsFragment, presenter: MvpPresenter<*>) {
            // The cast assigns the lateinit field used throughout the fragment.
            target.presenter = presenter as CartDetailsPresenter
        }

        override fun providePresenter(delegated: CartDetailsFragment): MvpPresenter<*>  = delegated.providePresenter()
    }
}
