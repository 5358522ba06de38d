/*
 * Supplies the MVP framework with the view state for CertificateRequestPresenter. Each call
 * returns a new CertificateRequestView$$State, through which the presenter's viewState calls reach
 * the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CertificateRequestPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CertificateRequestView$$State`()
    }
}
