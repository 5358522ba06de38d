/*
 * Declares the dialog's view contract; unless a method overrides it, each command keeps its latest
 * state for replay.
 */
package com.teltenia.mcs.presentation_layer.dialog.vaccination_file_picker_dialog

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface VaccinationFilePickerDialogView : BaseView {
    /**
     * Hiding is not replayed to views that attach later.
     */
    @StateStrategyType(SkipStrategy::class)
    fun hide()

    fun setSendButtonEnabled(isEnabled: Boolean)

    fun setResultText(text: String?, isFailure: Boolean = false)
}
