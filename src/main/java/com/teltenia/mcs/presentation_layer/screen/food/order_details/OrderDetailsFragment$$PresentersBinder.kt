/*
 * Connects the fragment's injected presenter field to the MVP library. getPresenterFields hands
 * over one field descriptor. Its providePresenter builds the presenter through the fragment's own
 * factory method, and its bind writes the result back into the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.food.order_details

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `OrderDetailsFragment$$PresentersBinder` : PresenterBinder<OrderDetailsFragment>() {
    inner class presenterBinder : PresenterField<OrderDetailsFragment>(
        "presenter", null,
        OrderDetailsPresenter::class.java
    ) {
        override fun bind(
            target: OrderDetailsFragment,
            presenter: MvpPresenter<*>?
        ) {
            // The cast needs a non-null OrderDetailsPresenter; any other value throws here instead
            // of being stored.
            target.presenter = presenter as OrderDetailsPresenter
        }

        override fun providePresenter(delegated: OrderDetailsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<OrderDetailsFragment>> {
        val list = ArrayList<PresenterField<OrderDetailsFragment>>(1)
        list.add(presenterBinder())
        return list
    }
}
