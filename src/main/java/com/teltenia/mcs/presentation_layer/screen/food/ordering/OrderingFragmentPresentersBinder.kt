/*
 * Binds OrderingFragment's presenter property for the MVP library. It declares one presenter field
 * named "presenter" with a null tag, asks the fragment's providePresenter for the instance, and
 * assigns the OrderingPresenter it gets back to target.presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.food.ordering

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `OrderingFragment$$PresentersBinder` : PresenterBinder<OrderingFragment>() {
    inner class presenterBinder : PresenterField<OrderingFragment>(
        "presenter",
        null,
        OrderingPresenter::class.java
    ) {
        public override fun bind(
            target: OrderingFragment,
            presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the library passes a presenter of another
            // type.
            target.presenter = presenter as OrderingPresenter
        }

        public override fun providePresenter(delegated: OrderingFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<OrderingFragment>> {
        val presenterFields: MutableList<PresenterField<OrderingFragment>> =
            ArrayList<PresenterField<OrderingFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }
}
