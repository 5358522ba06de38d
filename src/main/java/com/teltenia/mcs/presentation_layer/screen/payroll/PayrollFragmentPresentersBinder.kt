/*
 * Binds PayrollFragment's presenter for Moxy. getPresenterFields returns one field named
 * "presenter" with a null tag. Its providePresenter creates a new PayrollPresenter, and its bind
 * casts the given presenter and stores it on the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.payroll

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `PayrollFragment$$PresentersBinder` : PresenterBinder<PayrollFragment>() {

    override fun getPresenterFields() = mutableListOf<PresenterField<PayrollFragment>>().apply {
        this.add(presenterBinder())
    }

    inner class presenterBinder : PresenterField<PayrollFragment>(
        "presenter", null, PayrollPresenter::class.java
    ) {
        override fun bind(target: PayrollFragment, presenter: MvpPresenter<*>?) {
            // The cast assumes Moxy passes the instance that providePresenter made.
            target.presenter = presenter as PayrollPresenter
        }

        override fun providePresenter(
            delegated: PayrollFragment
        ) = PayrollPresenter()
    }
}
