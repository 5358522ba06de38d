/*
 * Tells the MVP library how to create and attach this fragment's presenter. It declares one field
 * named "presenter" with no tag, builds the instance through the fragment's providePresenter and
 * writes it back into the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.select_reason_elimination

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `HazardSelectedReasonEliminationFragment$$PresentersBinder`: PresenterBinder<HazardSelectedReasonEliminationFragment>() {
    override fun getPresenterFields(): List<PresenterField<HazardSelectedReasonEliminationFragment>> = listOf(presenterBinder())

    inner class presenterBinder : PresenterField<HazardSelectedReasonEliminationFragment>("presenter", null, HazardSelectedReasonEliminationPresenter::class.java) {
        override fun bind(target: HazardSelectedReasonEliminationFragment, presenter: MvpPresenter<*>) {
            // The cast expects the instance built by providePresenter below; any other presenter
            // type would throw ClassCastException here.
            target.presenter = presenter as HazardSelectedReasonEliminationPresenter
        }
        override fun providePresenter(delegated: HazardSelectedReasonEliminationFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
