/*
 * Supplies Moxy with the generated EventRegistrationFormView$$State view state for this presenter,
 * and creates a new instance on each getViewState call.
 */
package com.teltenia.mcs.presentation_layer.screen.event.event_registration_form

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `EventRegistrationFormPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `EventRegistrationFormView$$State`()
    }
}
