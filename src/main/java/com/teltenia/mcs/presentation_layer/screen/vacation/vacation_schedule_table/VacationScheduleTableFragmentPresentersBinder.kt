/*
 * Connects the fragment to the MVP library, which reads getPresenterFields and finds one entry,
 * for the field named presenter. It builds the presenter through the fragment's own
 * providePresenter and then stores it with bind.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_schedule_table

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `VacationScheduleTableFragment$$PresentersBinder` : PresenterBinder<VacationScheduleTableFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<VacationScheduleTableFragment>> {
        val presenterFields: MutableList<PresenterField<VacationScheduleTableFragment>> =
            ArrayList<PresenterField<VacationScheduleTableFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<VacationScheduleTableFragment>("presenter", null, VacationScheduleTablePresenter::class.java) {
        override fun bind(target: VacationScheduleTableFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this entry declares VacationScheduleTablePresenter as its
            // presenter class.
            target.presenter = presenter as VacationScheduleTablePresenter
        }
        override fun providePresenter(delegated: VacationScheduleTableFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
