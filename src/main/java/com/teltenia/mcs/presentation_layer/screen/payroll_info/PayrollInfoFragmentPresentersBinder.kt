/*
 * Connects PayrollInfoFragment to its presenter. It lists a single presenter field, creates the
 * presenter through the fragment's providePresenter, and assigns the created instance back to the
 * fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.payroll_info

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `PayrollInfoFragment$$PresentersBinder` : PresenterBinder<PayrollInfoFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<PayrollInfoFragment>> {
        return ArrayList<PresenterField<PayrollInfoFragment>>(1).apply {
            add(presenterBinder())
        }
    }

    // Binder inner class for presenter
    inner class presenterBinder : PresenterField<PayrollInfoFragment>(
        "presenter",
        null,
        PayrollInfoPresenter::class.java
    ) {
        override fun bind(target: PayrollInfoFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with PayrollInfoPresenter's class.
            target.presenter = presenter as PayrollInfoPresenter
        }

        override fun providePresenter(delegated: PayrollInfoFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
