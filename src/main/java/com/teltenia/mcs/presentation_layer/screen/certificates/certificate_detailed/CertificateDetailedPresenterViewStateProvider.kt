/*
 * Supplies the generated view state for the presenter to the MVP library, which uses it to replay
 * commands to views.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates.certificate_detailed

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CertificateDetailedPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView?> {
        return `CertificateDetailedView$$State`()
    }
}
