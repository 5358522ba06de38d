/*
 * Links the fragment's presenter field to Moxy. getPresenterFields reports one field, named
 * "presenter". To get an instance, providePresenter calls the fragment's own providePresenter.
 * bind then casts the result and stores it in the lateinit field.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.repeat

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `RepeatDiscrepancyFragment$$PresentersBinder` : PresenterBinder<RepeatDiscrepancyFragment>() {

    override fun getPresenterFields(): List<PresenterField<RepeatDiscrepancyFragment>> {
        val list = ArrayList<PresenterField<RepeatDiscrepancyFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<RepeatDiscrepancyFragment>("presenter", null, RepeatDiscrepancyPresenter::class.java) {

        override fun bind(target: RepeatDiscrepancyFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RepeatDiscrepancyPresenter
        }

        override fun providePresenter(delegated: RepeatDiscrepancyFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
