/*
 * Connects VacationMainFragment's presenter field to Moxy. getPresenterFields reports that one
 * field, and Moxy then uses providePresenter to build the instance and bind to store it in the
 * fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `VacationMainFragment$$PresentersBinder`: PresenterBinder<VacationMainFragment>() {
    inner class presenterBinder: PresenterField<VacationMainFragment>(
        "presenter",
        null,
        VacationMainPresenter::class.java
    ) {
        override fun bind(target: VacationMainFragment?, presenter: MvpPresenter<*>?) {
            // Throws if target is null or if the presenter is not a VacationMainPresenter.
            target!!.presenter = presenter as VacationMainPresenter
        }
        override fun providePresenter(delegated: VacationMainFragment?): MvpPresenter<*> {
            // Creates a new presenter with no arguments, and its init block starts loading the
            // data.
            return VacationMainPresenter()
        }
    }
    override fun getPresenterFields(): MutableList<PresenterField<VacationMainFragment>> {
        val array: MutableList<PresenterField<VacationMainFragment>> = ArrayList(1)
        array.add(presenterBinder())
        return array
    }
}
