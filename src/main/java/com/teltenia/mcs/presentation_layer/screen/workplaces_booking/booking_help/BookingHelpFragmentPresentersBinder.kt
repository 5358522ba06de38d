/*
 * Lets the MVP library attach a presenter to BookingHelpFragment. getPresenterFields lists a
 * single field: its providePresenter makes a new BookingHelpPresenter, and its bind stores that
 * presenter in the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.booking_help

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import java.util.ArrayList

class `BookingHelpFragment$$PresentersBinder` :  PresenterBinder<BookingHelpFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<BookingHelpFragment>> {
        val list: MutableList<PresenterField<BookingHelpFragment>> = ArrayList<PresenterField<BookingHelpFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    /**
     * The class passed here must match what providePresenter returns, since bind casts the
     * presenter to it.
     */
    inner class presenterBinder : PresenterField<BookingHelpFragment>("presenter", null, BookingHelpPresenter::class.java) {
        override fun bind(target: BookingHelpFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BookingHelpPresenter
        }

        override fun providePresenter(delegated: BookingHelpFragment): MvpPresenter<*> {
            return BookingHelpPresenter()
        }
    }
}
