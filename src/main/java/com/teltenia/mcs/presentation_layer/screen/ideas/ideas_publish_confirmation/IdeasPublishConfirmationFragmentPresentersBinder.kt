/*
 * Lets Moxy manage the fragment's single presenter field. getPresenterFields returns one field
 * descriptor, and Moxy asks it to create the presenter through the fragment's providePresenter.
 * Moxy then calls bind to assign the instance to the lateinit property.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_publish_confirmation

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

// Moxy binder that injects the presenter into the fragment's "presenter" field
class `IdeasPublishConfirmationFragment$$PresentersBinder` :
    PresenterBinder<IdeasPublishConfirmationFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<IdeasPublishConfirmationFragment>> {
        val presenterFields = ArrayList<PresenterField<IdeasPublishConfirmationFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<IdeasPublishConfirmationFragment>(
        "presenter",
        null,
        IdeasPublishConfirmationPresenter::class.java
    ) {
        override fun bind(target: IdeasPublishConfirmationFragment, presenter: MvpPresenter<*>) {
            // This must run before onViewCreated touches presenter. The cast holds because
            // providePresenter always builds this class.
            target.presenter = presenter as IdeasPublishConfirmationPresenter
        }

        override fun providePresenter(delegated: IdeasPublishConfirmationFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
