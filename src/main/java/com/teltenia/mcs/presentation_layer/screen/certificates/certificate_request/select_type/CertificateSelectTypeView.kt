/*
 * Declares the commands a presenter can send to the certificate type selection screen, on top of
 * the base fragment view commands. Each command carries a Moxy strategy that decides whether it is
 * kept and replayed to a view that attaches later.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request.select_type

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.certificates.types.CertificateGroupModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

/**
 * This is the default for methods without their own annotation: only the latest call of each
 * method is kept, and it is replayed when a view attaches.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface CertificateSelectTypeView : BaseFragmentView {

    fun showCategories(categories: List<CertificateGroupModel>)

    fun setSelectTypeButtonEnabled(isEnabled: Boolean)

    fun showError(message: String)

    /**
     * Skipped calls are never stored, so a dialog requested while no view is attached is lost.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun showInfoDialog(status: InfoDialog.Status, title: String? = null, message: String? = null)
}
