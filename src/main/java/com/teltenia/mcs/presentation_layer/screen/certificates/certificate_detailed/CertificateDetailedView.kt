/*
 * Declares the commands a presenter can send to the certificate detail screen: show the
 * certificate and its status, set an error, toggle the cancel and edit buttons, open dialogs,
 * request a permission and launch a browser intent. Methods without their own annotation use
 * AddToEndSingleStrategy. Those marked SkipStrategy reach only a view attached at the time of the
 * call.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates.certificate_detailed

import android.content.Intent
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.certificates.CertificateModel
import com.teltenia.mcs.data_layer.model.certificates.CertificateStatusModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

@StateStrategyType(AddToEndSingleStrategy::class)
interface CertificateDetailedView : BaseFragmentView {
    fun showCertificateDetailed(certificate: CertificateModel)
    fun setError(error: String?)
    fun setCancelButtonVisibility(visibility: Boolean)
    fun setEditButtonVisibility(visibility: Boolean)
    fun updateStatus(status: CertificateStatusModel)

    /**
     * Title and message default to null, so a caller can pass only the status.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showInfoDialog(status: InfoDialog.Status, title: String? = null, message: String? = null)

    @StateStrategyType(SkipStrategy::class)
    fun showCancelConfirmDialog()

    @StateStrategyType(SkipStrategy::class)
    fun showEditConfirmDialog()

    @StateStrategyType(SkipStrategy::class)
    fun requestPermission(requestCode: Int)

    @StateStrategyType(SkipStrategy::class)
    fun openUrlBrowserIntent(intent: Intent)
}
