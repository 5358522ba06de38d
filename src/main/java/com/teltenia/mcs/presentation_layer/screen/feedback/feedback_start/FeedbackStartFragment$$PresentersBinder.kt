/*
 * Tells the MVP library how to fill FeedbackStartFragment's presenter property. getPresenterFields
 * returns a single field descriptor: its providePresenter builds a fresh FeedbackStartPresenter
 * when the library asks for one, and its bind stores that instance in the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.feedback.feedback_start

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

import java.util.ArrayList

class `FeedbackStartFragment$$PresentersBinder` : PresenterBinder<FeedbackStartFragment>() {
    override fun getPresenterFields(): List<PresenterField<FeedbackStartFragment>> {
        val presenterFields = ArrayList<PresenterField<FeedbackStartFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<FeedbackStartFragment>(
        "presenter",
        null,
        FeedbackStartPresenter::class.java
    ) {
        override fun bind(
            target: FeedbackStartFragment,
            presenter: MvpPresenter<*>
        ) {
            // A presenter of any other type fails this cast with a ClassCastException.
            target.presenter = presenter as FeedbackStartPresenter
        }

        override fun providePresenter(
            delegated: FeedbackStartFragment
        ): MvpPresenter<*>? {
            return FeedbackStartPresenter()
        }
    }
}
