/*
 * Connects FeedbackCreateNewFragment to its presenter: it declares one presenter field named
 * "presenter", with no tag. It creates a new FeedbackCreateNewPresenter when one is needed and
 * assigns the bound instance to the fragment's lateinit field.
 */
package com.teltenia.mcs.presentation_layer.screen.feedback.feedback_create_new

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `FeedbackCreateNewFragment$$PresentersBinder` : PresenterBinder<FeedbackCreateNewFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<FeedbackCreateNewFragment>> {
        val presenters = ArrayList<PresenterField<FeedbackCreateNewFragment>>(1)
        presenters.add(
                presenterBinder()
        )
        return presenters
    }

    inner class presenterBinder : PresenterField<FeedbackCreateNewFragment>(
        "presenter",
        null,
        FeedbackCreateNewPresenter::class.java
    ) {
        override fun bind(target: FeedbackCreateNewFragment, presenter: MvpPresenter<*>) {
            // The cast assumes the presenter created below was stored for this field; another type
            // here would throw ClassCastException.
            target.presenter = presenter as FeedbackCreateNewPresenter
        }

        override fun providePresenter(delegated: FeedbackCreateNewFragment): MvpPresenter<*> {
            return FeedbackCreateNewPresenter()
        }
    }
}
