/*
 * Declares the vaccination screen's view contract on top of BaseFragmentView. The interface-level
 * AddToEndSingleStrategy makes the latest setError and setState calls replay on reattach, while
 * both dialog methods use SkipStrategy and are never replayed.
 */
package com.teltenia.mcs.presentation_layer.screen.vaccination

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.enums.VaccinationCertificateState
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

@StateStrategyType(AddToEndSingleStrategy::class)
interface VaccinationView : BaseFragmentView {
    fun setError(error: String?)
    fun setState(state: VaccinationCertificateState)
    @StateStrategyType(SkipStrategy::class)
    fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?)
    @StateStrategyType(SkipStrategy::class)
    fun showAddFromFileDialog()
}
