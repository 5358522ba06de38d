/*
 * Lets the Moxy library (com.arellomobile.mvp) create and attach the fragment's presenter.
 * getPresenterFields reports one field named "presenter" of class VacationDetailRequestPresenter.
 * providePresenter hands creation to the fragment's own providePresenter. bind then writes the
 * instance back into the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_detail_request

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `VacationDetailRequestFragment$$PresentersBinder` : PresenterBinder<VacationDetailRequestFragment>() {

    override fun getPresenterFields(): List<PresenterField<VacationDetailRequestFragment>> =
        mutableListOf<PresenterField<VacationDetailRequestFragment>>(
            presenterBinder()
        )

    inner class presenterBinder : PresenterField<VacationDetailRequestFragment>(
        "presenter",
        null,
        VacationDetailRequestPresenter::class.java
    ) {
        override fun bind(
            target: VacationDetailRequestFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds for presenters this field creates, because the fragment's
            // providePresenter returns exactly this type.
            target.presenter = presenter as VacationDetailRequestPresenter
        }

        override fun providePresenter(delegated: VacationDetailRequestFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
