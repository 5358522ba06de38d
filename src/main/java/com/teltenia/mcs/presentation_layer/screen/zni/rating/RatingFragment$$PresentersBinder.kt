/*
 * Tells the arellomobile MVP library about RatingFragment's one presenter field. Its
 * presenterBinder gets a presenter from the fragment's providePresenter, and bind puts the
 * instance the library supplies into the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.rating

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `RatingFragment$$PresentersBinder` : PresenterBinder<RatingFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<RatingFragment>> {
        val list: MutableList<PresenterField<RatingFragment>> = ArrayList<PresenterField<RatingFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<RatingFragment>(
        "presenter",
        null,
        RatingPresenter::class.java
    ) {
        override fun bind(target: RatingFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException for any presenter other than a RatingPresenter.
            target.presenter = presenter as RatingPresenter
        }

        override fun providePresenter(delegated: RatingFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
