/*
 * Tells the Moxy framework how BookingMyFragment gets its presenter: there is one field, tagged
 * "presenter", for which providePresenter makes a new BookingMyPresenter and bind stores the
 * delivered instance in target.presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.my_booking

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import java.util.ArrayList

class `BookingMyFragment$$PresentersBinder` : PresenterBinder<BookingMyFragment>() {
    inner class presenterBinder : PresenterField<BookingMyFragment>("presenter", null, BookingMyPresenter::class.java) {
        override fun bind(target: BookingMyFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if Moxy hands over null or a presenter of another type.
            target.presenter = presenter as BookingMyPresenter
        }

        override fun providePresenter(delegated: BookingMyFragment): MvpPresenter<*> {
            return BookingMyPresenter()
        }
    }
    override fun getPresenterFields(): List<PresenterField<BookingMyFragment>> {
        val presenters = ArrayList<PresenterField<BookingMyFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }
}
