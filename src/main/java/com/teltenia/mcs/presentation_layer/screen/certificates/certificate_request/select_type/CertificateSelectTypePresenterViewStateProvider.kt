/*
 * Gives the MVP library the view-state object for CertificateSelectTypePresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request.select_type

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CertificateSelectTypePresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState():
            MvpViewState<out MvpView> {
        // Each call returns a new state instance.
        return `CertificateSelectTypeView$$State`()
    }
}
