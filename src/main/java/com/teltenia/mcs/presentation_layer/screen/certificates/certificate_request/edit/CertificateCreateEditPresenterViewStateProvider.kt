/*
 * Supplies the MVP library with a fresh CertificateCreateEditView$$State as the view state for
 * CertificateCreateEditPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request.edit

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CertificateCreateEditPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CertificateCreateEditView$$State`()
}
