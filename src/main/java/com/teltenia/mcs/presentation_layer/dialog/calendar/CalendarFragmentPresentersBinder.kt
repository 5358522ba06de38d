/*
 * Supplies the MVP library with CalendarFragment's single presenter field. Its providePresenter
 * defers to the fragment's own providePresenter, and bind stores the created instance in the
 * fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.dialog.calendar

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `CalendarFragment$$PresentersBinder` : PresenterBinder<CalendarFragment>() {

    /**
     * The name "presenter" must match the fragment property, and the null tag argument is passed
     * as it stands.
     */
    inner class presenterBinder : PresenterField<CalendarFragment>("presenter", null,
            CalendarPresenter::class.java) {
        override fun bind(target: CalendarFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field declares CalendarPresenter as its presenter class.
            target.presenter = presenter as CalendarPresenter
        }

        override fun providePresenter(delegated: CalendarFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<CalendarFragment>> {
        // The capacity is one because the fragment has only one presenter.
        val field: ArrayList<PresenterField<CalendarFragment>> = ArrayList<PresenterField<CalendarFragment>>(1)
        field.add(presenterBinder())
        return field
    }
}
