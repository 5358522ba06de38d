/*
 * Declares what the send-message dialog's presenter can ask its view to do. The class-level
 * AddToEndSingleStrategy covers renderState, so its last state is replayed to a view that attaches
 * later. clipText, showMessage, showInfoDialog and hide override it with SkipStrategy, so they
 * reach only a view attached at call time.
 */
package com.teltenia.mcs.presentation_layer.dialog.zni_dialog.send_message

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.enums.zni.ZniSendMessageDialogState
import com.teltenia.mcs.presentation_layer.base.BaseView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

/**
 * This annotation is the default strategy for any method here that has no annotation of its own.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ZniSendMessageDialogView : BaseView {
    fun renderState(state: ZniSendMessageDialogState)
    @StateStrategyType(SkipStrategy::class)
    fun clipText(text: String)
    @StateStrategyType(SkipStrategy::class)
    fun showMessage(message: String)
    /**
     * title and description default to null, so a caller may pass only the status.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showInfoDialog(status: InfoDialog.Status, title: String? = null, description: String? = null)
    @StateStrategyType(SkipStrategy::class)
    fun hide()
}
