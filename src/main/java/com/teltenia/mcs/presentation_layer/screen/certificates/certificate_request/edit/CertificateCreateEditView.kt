/*
 * Declares the screen's view operations and, through @StateStrategyType, how each call is kept for
 * replay when a view is recreated. The type-level annotation makes AddToEndSingleStrategy the
 * default, and the four dialog methods override it with SkipStrategy so dialogs are never
 * re-shown. The view-state class turns these annotations into the strategy for each command.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request.edit

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.certificates.types.CertificateAdditionalModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

/**
 * This applies to every method declared here without its own annotation, so each value setter
 * keeps only its latest call per method.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface CertificateCreateEditView : BaseFragmentView {
    fun setSelectedTypeName(name: String)
    fun setSelectedCopiesCountValue(count: String)
    fun setSelectedReceivingAddressName(name: String)

    fun setCopiesCountBlockVisibility(isVisible: Boolean)
    fun setAddressesBlockVisibility(isVisible: Boolean)

    fun setRequestProgressBarVisibility(isVisible: Boolean)
    fun setTypeProgressBarVisibility(isVisible: Boolean)
    fun setAddressesProgressBarVisibility(isVisible: Boolean)
    fun setRequestButtonActivity(isActive: Boolean)

    fun setupEditFragment()
    fun setupCreateFragment()

    /**
     * Skipped calls are neither queued nor replayed, so a dialog requested while no view is
     * attached never appears.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showListPickerDialog(values: List<String>, selectedIndex: Int, callback: (Int) -> Unit, titleRes: Int);

    @StateStrategyType(SkipStrategy::class)
    fun showPickerDialog(values: List<String>, selectedIndex: Int, callback: (Int) -> Unit, titleRes: Int);

    @StateStrategyType(SkipStrategy::class)
    fun showConfirmationDialog(title: String, buttonText: String, callback: () -> Unit)

    /**
     * title and onDismiss have default values and message does not. Callers must always pass
     * message, even when passing null.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showInfoDialog(status: InfoDialog.Status, title: String? = null, message: String?, onDismiss: (() -> Unit)? = null)

    fun showAdditionalFields(additionalFields: List<CertificateAdditionalModel>)
    fun fillAdditionalFields(additionalFields: List<CertificateAdditionalModel>)
    /**
     * The newest call replaces the stored one whatever code is passed.
     */
    fun onFileCodeChanged(code: String, fileCode: String?)
    fun clearAdditionalFields()
}
