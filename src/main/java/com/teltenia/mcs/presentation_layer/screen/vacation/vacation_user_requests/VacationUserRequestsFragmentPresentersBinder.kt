/*
 * Connects the fragment's presenter field to Moxy through one PresenterField named "presenter" for
 * VacationUserRequestsPresenter. providePresenter hands creation to the fragment's own
 * providePresenter. bind casts the presenter it is given and assigns it to the fragment's lateinit
 * field.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_user_requests

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `VacationUserRequestsFragment$$PresentersBinder` : PresenterBinder<VacationUserRequestsFragment>() {

    override fun getPresenterFields() = mutableListOf<PresenterField<VacationUserRequestsFragment>>().apply {
        add(presenterBinder())
    }

    inner class presenterBinder : PresenterField<VacationUserRequestsFragment>(
        "presenter",
        null,
        VacationUserRequestsPresenter::class.java
    ) {
        override fun bind(target: VacationUserRequestsFragment, presenter: MvpPresenter<*>) {
            target.presenter = (presenter as VacationUserRequestsPresenter)
        }

        override fun providePresenter(delegated: VacationUserRequestsFragment): MvpPresenter<*> =
            delegated.providePresenter()

    }

}
