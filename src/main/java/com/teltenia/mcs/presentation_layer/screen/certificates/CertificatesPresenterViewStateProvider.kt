/*
 * Gives the presenter library a new CertificatesView$$State as the view state for
 * CertificatesPresenter; the presenter's viewState calls pass through it to the attached view.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CertificatesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CertificatesView$$State`()
    }
}
