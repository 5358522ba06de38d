/*
 * Lets the MVP library inject the fragment's single presenter field, named "presenter" and typed
 * OrderHistoryPresenter. getPresenterFields lists one binder. Its providePresenter asks the
 * fragment to build the presenter, and its bind assigns the resulting instance back to the
 * fragment's field.
 */
package com.teltenia.mcs.presentation_layer.screen.food.order_history

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `OrderHistoryFragment$$PresentersBinder` : PresenterBinder<OrderHistoryFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<OrderHistoryFragment>> {
        return mutableListOf<PresenterField<OrderHistoryFragment>>().apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder :
        PresenterField<OrderHistoryFragment>("presenter", null, OrderHistoryPresenter::class.java) {

        override fun bind(target: OrderHistoryFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OrderHistoryPresenter
        }

        override fun providePresenter(delegated: OrderHistoryFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
