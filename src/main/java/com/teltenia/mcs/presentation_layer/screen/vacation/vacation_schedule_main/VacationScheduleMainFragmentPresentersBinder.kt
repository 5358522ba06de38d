/*
 * Binds the presenter field of VacationScheduleMainFragment for Moxy. getPresenterFields returns a
 * single PresenterField named "presenter". That field creates a VacationScheduleMainPresenter with
 * no arguments and assigns it to the fragment's lateinit property.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_schedule_main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `VacationScheduleMainFragment$$PresentersBinder`: PresenterBinder<VacationScheduleMainFragment>() {

    inner class presenterBinder() : PresenterField<VacationScheduleMainFragment>("presenter", null, VacationScheduleMainPresenter::class.java) {

        override fun bind(target: VacationScheduleMainFragment, presenter: MvpPresenter<*>) {
            // The cast expects the presenter that providePresenter returned; a presenter of any
            // other type would throw ClassCastException here.
            target.presenter = presenter as VacationScheduleMainPresenter
        }

        override fun providePresenter(delegated: VacationScheduleMainFragment): MvpPresenter<*> {
            return VacationScheduleMainPresenter()

        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<VacationScheduleMainFragment>> {
        val presenters: MutableList<PresenterField<VacationScheduleMainFragment>> = ArrayList(1)
        presenters.add(presenterBinder())
        return presenters

    }
}
