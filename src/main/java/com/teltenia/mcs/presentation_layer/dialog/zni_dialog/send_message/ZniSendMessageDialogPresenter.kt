/*
 * Sends a message about an issue to one recipient and tells the view which state to show. The
 * recipient, issue key and id come as nullable values from the fragment's arguments. On first
 * attach it renders the entering state with the recipient's name. A send click checks the three
 * values, runs sendMessage through threadWrapper, and renders Loading when the request is
 * subscribed. A result that is successful and has a value leads to Success. Any other outcome
 * copies the untrimmed message to the clipboard, shows a failed info dialog and closes the dialog.
 */
package com.teltenia.mcs.presentation_layer.dialog.zni_dialog.send_message

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.zni.ZniSendMessageDialogState
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniRoleModel
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

@InjectViewState
class ZniSendMessageDialogPresenter(
    private val recipient: ZniRoleModel?,
    private val issueKey: String?,
    private val zniId: String?
) : BasePresenter<ZniSendMessageDialogView>() {
    /**
     * Computed once on first use from the recipient's name.
     */
    private val recipientFullName: String by lazy { recipient?.fullName.checkFieldForNull() }

    /**
     * Runs only for the first attached view, so the entering state is not pushed again when the
     * view reattaches.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.renderState(ZniSendMessageDialogState.EnterMessage(recipientFullName))
    }

    fun onSendButtonClick(message: String) {
        val recipientLogin: String? = recipient?.login
        // If the id, issue key or recipient login is missing, nothing is sent. The unknown-error
        // dialog is shown and the dialog stays open.
        if (zniId != null && issueKey != null && recipientLogin != null) {
            addDisposable(
                threadWrapper { zniStatusesManager.sendMessage(zniId, message.trim(), issueKey, recipientLogin) }
                    .doOnSubscribe { viewState.renderState(ZniSendMessageDialogState.Loading) }
                    .subscribe({ result ->
                        if (result.isSuccessful && result.value != null) {
                            result.value
                            viewState.renderState(ZniSendMessageDialogState.Success)
                        } else {
                            // The handled error text and the copied-to-clipboard notice are joined
                            // on two lines. The clipboard gets the message as typed, not trimmed.
                            val errorMessage = getHandledMessage(result.error)
                            viewState.clipText(message)
                            viewState.showInfoDialog(InfoDialog.Status.FAILED, null, "$errorMessage\n${getString(R.string.zni_message_copied_to_clipboard)}")
                            viewState.hide()
                        }
                    },
                        { error ->
                            viewState.clipText(message)
                            // A thrown error shows its localized message if it has one. Only when
                            // it has none does the copied-to-clipboard notice appear.
                            viewState.showInfoDialog(
                                InfoDialog.Status.FAILED,
                                null,
                                error.localizedMessage ?: getString(R.string.zni_message_copied_to_clipboard)
                            )
                            viewState.hide()
                        })
            )
        } else {
            viewState.showInfoDialog(InfoDialog.Status.FAILED, null, getString(R.string.err_unknown))
        }
    }

    /**
     * Called from the success state's button.
     */
    fun onGoodButtonClick() {
        viewState.hide()
    }
}
