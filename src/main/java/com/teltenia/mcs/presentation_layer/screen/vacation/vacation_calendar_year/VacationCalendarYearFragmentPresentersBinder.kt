/*
 * Connects the fragment's presenter field to the MVP library. It reports one presenter field named
 * "presenter" of type VacationCalendarYearPresenter, assigns the created instance to the fragment,
 * and asks the fragment's providePresenter for new instances.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_calendar_year

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `VacationCalendarYearFragment$$PresentersBinder` : PresenterBinder<VacationCalendarYearFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<VacationCalendarYearFragment>> {
        return mutableListOf<PresenterField<VacationCalendarYearFragment>>().apply { add(presenterBinder()) }
    }

    inner class presenterBinder : PresenterField<VacationCalendarYearFragment>(
            "presenter",
            null,
            VacationCalendarYearPresenter::class.java) {

        override fun bind(target: VacationCalendarYearFragment, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as VacationCalendarYearPresenter
        }

        /**
         * Throws if no fragment is passed, since the presenter is built from that fragment's
         * arguments.
         */
        override fun providePresenter(delegated: VacationCalendarYearFragment?): MvpPresenter<*> {
            return delegated!!.providePresenter()
        }
    }
}
