/*
 * Connects the registration form fragment to Moxy's presenter handling by describing its single
 * presenter field. Moxy calls getPresenterFields, and the one field it returns creates the
 * presenter through the fragment's providePresenter and assigns it into the fragment's lateinit
 * presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.event.event_registration_form

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `EventRegistrationFormFragment$$PresentersBinder` : PresenterBinder<EventRegistrationFormFragment>() {
    inner class presenterBinder : PresenterField<EventRegistrationFormFragment>("presenter",
            null,
            EventRegistrationFormPresenter::class.java) {
        override fun bind(target: EventRegistrationFormFragment,
                          presenter: MvpPresenter<*>?) {
            // The cast holds because this field is declared for EventRegistrationFormPresenter and
            // providePresenter only returns that type.
            target.presenter = presenter as EventRegistrationFormPresenter
        }

        override fun providePresenter(delegated: EventRegistrationFormFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    public override fun getPresenterFields(): MutableList<PresenterField<EventRegistrationFormFragment>> {
        // Sized to 1 because the fragment has exactly one presenter field.
        val presenters = java.util.ArrayList<PresenterField<EventRegistrationFormFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }
}
