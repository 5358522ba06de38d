/*
 * Declares the certificate request screen's navigation calls. Their skip default means these calls
 * are never queued while no view is attached.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@StateStrategyType(SkipStrategy::class)
interface CertificateRequestView : BaseFragmentView {

    fun forwardToTypeSelectScreen()
    fun forwardToCreateScreen()
}
