/*
 * Tells Moxy how to supply and inject the presenter of FeedbackCreatedFragment: one field
 * descriptor creates a FeedbackCreatedPresenter on request and assigns the instance Moxy hands
 * back to the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.feedback.feedback_created

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

// Moxy resolves this binder by its generated class name
@Suppress("ClassName")
class `FeedbackCreatedFragment$$PresentersBinder` : PresenterBinder<FeedbackCreatedFragment>() {

    /**
     * Builds a new one-element list on every call, so the fragment has exactly one injected
     * presenter.
     */
    override fun getPresenterFields(): MutableList<PresenterField<FeedbackCreatedFragment>> {
        val presenterBinders = ArrayList<PresenterField<FeedbackCreatedFragment>>(1)
        presenterBinders.add(presenterBinder())
        return presenterBinders
    }

    inner class presenterBinder : PresenterField<FeedbackCreatedFragment>(
        "presenter",
        null,
        FeedbackCreatedPresenter::class.java
    ) {

        override fun bind(target: FeedbackCreatedFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as FeedbackCreatedPresenter
        }

        override fun providePresenter(delegated: FeedbackCreatedFragment): MvpPresenter<*> {
            // Takes no state from the fragment; each call returns a fresh presenter.
            return FeedbackCreatedPresenter()
        }

    }

}
