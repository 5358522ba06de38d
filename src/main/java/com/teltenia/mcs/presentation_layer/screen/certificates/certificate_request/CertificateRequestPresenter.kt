/*
 * Turns hub events into page switches on the request screen. When the first view attaches, it
 * registers handlers for the two forward keys, each calling the matching method on the view state.
 * On destroy, it unregisters those keys and the type-select key. Because calls go through
 * viewState, an event that arrives while no view is attached is still applied to the view that
 * attaches later.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.events.EventsHub

@InjectViewState
class CertificateRequestPresenter : BasePresenter<CertificateRequestView>() {
    /**
     * Registering here runs once per presenter, not on every view re-attach, so handlers are not
     * added twice.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        EventsHub.register(
            CertificateRequestFragment.ON_FORWARD_TO_CREATE_REQUEST_SCREEN_EVENT_KEY
        ) { viewState.forwardToCreateScreen() }

        EventsHub.register(
            CertificateRequestFragment.ON_FORWARD_TO_TYPE_SELECT_SCREEN_EVENT_KEY
        ) { viewState.forwardToTypeSelectScreen() }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventsHub.unregister(CertificateRequestFragment.ON_TYPE_SELECT_EVENT_KEY)
        EventsHub.unregister(CertificateRequestFragment.ON_FORWARD_TO_TYPE_SELECT_SCREEN_EVENT_KEY)
        EventsHub.unregister(CertificateRequestFragment.ON_FORWARD_TO_CREATE_REQUEST_SCREEN_EVENT_KEY)
    }
}
