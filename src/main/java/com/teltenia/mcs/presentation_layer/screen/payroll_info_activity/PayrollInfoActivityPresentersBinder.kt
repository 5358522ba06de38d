/*
 * Lets Moxy fill the activity's presenter field. getPresenterFields lists one field entry. That
 * entry's providePresenter builds the presenter through the activity, and its bind stores the
 * result in the field.
 */
package com.teltenia.mcs.presentation_layer.screen.payroll_info_activity

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `PayrollInfoActivity$$PresentersBinder` : PresenterBinder<PayrollInfoActivity>() {

    inner class presenterBinder : PresenterField<PayrollInfoActivity>(
        "presenter", null,
        PayrollInfoActivityPresenter::class.java
    ) {
        override fun bind(target: PayrollInfoActivity, presenter: MvpPresenter<*>) {
            // The cast holds because this entry's providePresenter returns a
            // PayrollInfoActivityPresenter.
            target.presenter = presenter as PayrollInfoActivityPresenter
        }

        override fun providePresenter(delegated: PayrollInfoActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<PayrollInfoActivity>> {
        val binders = ArrayList<PresenterField<PayrollInfoActivity>>(1)
        binders.add(presenterBinder())
        return binders
    }

}
