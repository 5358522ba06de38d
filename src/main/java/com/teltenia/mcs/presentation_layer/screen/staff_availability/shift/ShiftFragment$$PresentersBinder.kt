/*
 * Lets the MVP library create and attach the ShiftFragment presenter: getPresenterFields returns a
 * single field descriptor whose providePresenter asks the fragment for a new ShiftPresenter and
 * whose bind stores it in the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.shift

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ShiftFragment$$PresentersBinder` : PresenterBinder<ShiftFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ShiftFragment>> =
        mutableListOf(
            presenterBinder()
        )

    inner class presenterBinder :
        PresenterField<ShiftFragment>(
            "presenter", null, ShiftPresenter::class.java
        ) {
        override fun bind(target: ShiftFragment, presenter: MvpPresenter<*>) {
            // This assignment is what fills the fragment's lateinit presenter, so reading it
            // before bind runs would throw.
            target.presenter = presenter as ShiftPresenter
        }

        override fun providePresenter(delegated: ShiftFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
