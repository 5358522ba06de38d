/*
 * Binds VacationCalendarFragment to its presenter through a single field named "presenter". When a
 * presenter is needed, a new VacationCalendarPresenter is supplied, and the bound instance is then
 * cast and written into the fragment's lateinit field.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_calendar

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `VacationCalendarFragment$$PresentersBinder` : PresenterBinder<VacationCalendarFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<VacationCalendarFragment>> {
        // Capacity 1 matches the one presenter field declared below.
        val list = ArrayList<PresenterField<VacationCalendarFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<VacationCalendarFragment>("presenter",  null, VacationCalendarPresenter::class.java){
        override fun bind(target: VacationCalendarFragment, presenter: MvpPresenter<*>) {
            target.presenter = (presenter as VacationCalendarPresenter)
        }

        /**
         * Builds a new presenter with no arguments and does not read the fragment.
         */
        override fun providePresenter(delegated: VacationCalendarFragment): MvpPresenter<*> {
            return VacationCalendarPresenter()
        }

    }
}
