/*
 * Registers the single presenter of SelectEnvControlViolationTypeFragment with Moxy. When a
 * presenter has to be created, the field calls the fragment's providePresenter, so the fragment
 * decides how the presenter is constructed. The presenter then reaches the fragment through bind.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_violation_type

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `SelectEnvControlViolationTypeFragment$$PresentersBinder` : PresenterBinder<SelectEnvControlViolationTypeFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<SelectEnvControlViolationTypeFragment>> {
        // Capacity 1 because exactly one presenter field is added below.
        val list: MutableList<PresenterField<SelectEnvControlViolationTypeFragment>> = ArrayList<PresenterField<SelectEnvControlViolationTypeFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<SelectEnvControlViolationTypeFragment>(
        "presenter",
        null,
        SelectEnvControlViolationTypePresenter::class.java
    ) {
        override fun bind(target: SelectEnvControlViolationTypeFragment, presenter: MvpPresenter<*>) {
            // A presenter of another class makes this cast throw.
            target.presenter = presenter as SelectEnvControlViolationTypePresenter
        }

        override fun providePresenter(delegated: SelectEnvControlViolationTypeFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
