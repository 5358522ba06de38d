/*
 * Binds BusinessTripsToApproveFragment's presenter field for the MVP delegate. getPresenterFields
 * hands over a list with a single field binder. That binder's providePresenter makes the
 * presenter, and its bind stores the presenter in the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.business_trips.need_approve

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `BusinessTripsToApproveFragment$$PresentersBinder` : PresenterBinder<BusinessTripsToApproveFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<BusinessTripsToApproveFragment>> {
        val list: MutableList<PresenterField<BusinessTripsToApproveFragment>> = ArrayList<PresenterField<BusinessTripsToApproveFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<BusinessTripsToApproveFragment>(
        "presenter",
        null,
        BusinessTripsToApprovePresenter::class.java
    ) {
        override fun bind(target: BusinessTripsToApproveFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BusinessTripsToApprovePresenter
        }

        override fun providePresenter(delegated: BusinessTripsToApproveFragment): MvpPresenter<*> {
            // Builds a BusinessTripsToApprovePresenter with no arguments, without asking the
            // fragment, so nothing from the fragment's arguments reaches the presenter here.
            return BusinessTripsToApprovePresenter()
        }
    }
}
