/*
 * Gives the MVP library the view-state object for this presenter, a new
 * ZniSendMessageDialogView$$State on each call.
 */
package com.teltenia.mcs.presentation_layer.dialog.zni_dialog.send_message

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Генерируемый класс.
 */
class `ZniSendMessageDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ZniSendMessageDialogView$$State`()
}
