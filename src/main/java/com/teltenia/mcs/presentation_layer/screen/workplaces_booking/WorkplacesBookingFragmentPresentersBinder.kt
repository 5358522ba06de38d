/*
 * Connects WorkplacesBookingFragment to the Moxy presenter machinery, declaring one presenter
 * field named "presenter", creating a WorkplacesBookingPresenter when one is needed and assigning
 * it to the fragment's lateinit field by cast.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `WorkplacesBookingFragment$$PresentersBinder` : PresenterBinder<WorkplacesBookingFragment>() {
    override fun getPresenterFields(): List<PresenterField<WorkplacesBookingFragment>> {
        val presenterFields: MutableList<PresenterField<WorkplacesBookingFragment>> = ArrayList(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<WorkplacesBookingFragment>(
        "presenter",
        null,
        WorkplacesBookingPresenter::class.java,
    ) {
        override fun bind(
            target: WorkplacesBookingFragment,
            presenter: MvpPresenter<*>,
        ) {
            target.presenter = presenter as WorkplacesBookingPresenter
        }

        /**
         * Builds the presenter with no arguments; the fragment passed in is not read.
         */
        override fun providePresenter(delegated: WorkplacesBookingFragment): MvpPresenter<*> = WorkplacesBookingPresenter()
    }
}
