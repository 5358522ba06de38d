/*
 * Connects VacationRequestCreatedFragment to its presenter for the MVP library. It reports one
 * presenter field, named "presenter". providePresenter creates a new
 * VacationRequestCreatedPresenter, and bind assigns it to the fragment's lateinit field.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_request_created

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `VacationRequestCreatedFragment$$PresentersBinder`: PresenterBinder<VacationRequestCreatedFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<VacationRequestCreatedFragment>> {
        return mutableListOf(presenterBinder())
    }

    inner class presenterBinder : PresenterField<VacationRequestCreatedFragment>(
            "presenter",
            null,
            VacationRequestCreatedPresenter::class.java
    ) {
        override fun bind(target: VacationRequestCreatedFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter is the source of the presenter.
            target.presenter = presenter as VacationRequestCreatedPresenter
        }

        override fun providePresenter(delegated: VacationRequestCreatedFragment): MvpPresenter<*> {
            return VacationRequestCreatedPresenter()
        }
    }
}
