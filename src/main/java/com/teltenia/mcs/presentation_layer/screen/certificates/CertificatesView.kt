/*
 * Declares the view contract for the certificates screen on top of BaseFragmentView. The
 * class-level strategy makes Moxy keep only the latest call of each method so it can replay it.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.certificates.CertificateModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@StateStrategyType(AddToEndSingleStrategy::class)
interface CertificatesView : BaseFragmentView {
    fun setCertificates(certificates: List<CertificateModel>)

    fun setPaginationLoadingVisibility(isVisible: Boolean)

    fun showError(message: String)
}
