/*
 * Shows a bottom-sheet dialog for writing a message to a recipient, driven entirely by the
 * presenter. The presenter is built from the arguments that getInstance packs, and it calls
 * renderState and the other view methods. renderState fades between three layouts (entering text,
 * loading, success) by toggling view groups, the action button, the progress bar and the input
 * field. A click in the entering state hands the typed text to the presenter, and a click in the
 * success state asks the presenter to close. Clipboard copying, info dialogs, toasts and dismissal
 * run only when the presenter calls them.
 */
package com.teltenia.mcs.presentation_layer.dialog.zni_dialog.send_message

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.transition.Fade
import androidx.transition.TransitionManager

import com.arellomobile.mvp.MvpAppCompatDialogFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.zni.ZniSendMessageDialogState
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniRoleModel
import com.teltenia.mcs.extension.afterTextChanged
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import kotlinx.android.synthetic.main.dialog_zni_message.view.*

class ZniSendMessageDialogFragment : MvpAppCompatDialogFragment(), ZniSendMessageDialogView {

    // Argument keys written by getInstance and read back with the same keys by providePresenter.
    companion object {
        private const val RECIPIENT_EXTRA = "zni.send_message_dialog.recipient_name_extra"
        private const val ISSUE_KEY_EXTRA = "zni.send_message_dialog.issue_key_extra"
        private const val ZNI_ID_EXTRA = "zni.send_message_dialog.zni_id_extra"

        /**
         * Create the dialog through this factory. A fragment built any other way has no arguments,
         * so the presenter gets three nulls and the send button only shows the unknown-error
         * dialog.
         */
        fun getInstance(recipient: ZniRoleModel, issueKey: String, zniId: String): ZniSendMessageDialogFragment {
            val args = Bundle().apply {
                putParcelable(RECIPIENT_EXTRA, recipient)
                putString(ISSUE_KEY_EXTRA, issueKey)
                putString(ZNI_ID_EXTRA, zniId)
            }
            return ZniSendMessageDialogFragment().apply {
                arguments = args
            }
        }

        /**
         * Duration in milliseconds of the fade that renderState starts before each state change.
         */
        private const val DIALOG_TRANSITION_MILLIS = 100L
    }

    @InjectPresenter
    lateinit var presenter: ZniSendMessageDialogPresenter

    // Builds the presenter from the arguments bundle; the binder's providePresenter delegates
    // here.
    @ProvidePresenter
    fun providePresenter(): ZniSendMessageDialogPresenter = ZniSendMessageDialogPresenter(
        arguments?.getParcelable(RECIPIENT_EXTRA),
        arguments?.getString(ISSUE_KEY_EXTRA),
        arguments?.getString(ZNI_ID_EXTRA)
    )

    // Inflated once on first use, so the dialog content and every state setter work on the same
    // view tree.
    private val dialogView: View by lazy {
        layoutInflater.inflate(R.layout.dialog_zni_message, null, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        BottomSheetDialog(requireContext(), R.style.BottomSheetDialog).apply {
            setContentView(dialogView)
        }

    // The delayed transition must start before the visibility changes in the when block, so that
    // those changes fade over 100 ms instead of jumping.
    override fun renderState(state: ZniSendMessageDialogState) {
        TransitionManager.beginDelayedTransition(dialogView.rootLayout,
            Fade().setDuration(DIALOG_TRANSITION_MILLIS))
        when (state) {
            is ZniSendMessageDialogState.EnterMessage -> setEnterMessageState(state.fullName)
            is ZniSendMessageDialogState.Success -> setSuccessState()
            is ZniSendMessageDialogState.Loading -> setLoadingState()
        }
    }

    // Keeps the input group visible but locks both the input and the button while the progress bar
    // shows.
    private fun setLoadingState() = with(dialogView) {
        enterMessageStateGroup.isVisible = true
        successStateGroup.isVisible = false
        actionButton.textButton = ""
        actionButton.isEnableButton = false
        progressBar.isVisible = true
        messageInputLayout.isEnabled = false
    }

    // The button starts enabled only if the current text is not blank, so text of only spaces
    // keeps it disabled. The text listener keeps that rule as the user types. The click sends the
    // raw text, and the presenter trims it.
    private fun setEnterMessageState(fullName: String?) = with(dialogView) {
        enterMessageStateGroup.isVisible = true
        successStateGroup.isVisible = false
        actionButton.textButton = resources.getString(R.string.send)
        actionButton.isEnableButton = !messageEditText.text.isNullOrBlank()
        progressBar.isVisible = false
        messageInputLayout.isEnabled = true
        recipientTextView.text = fullName
        messageEditText.afterTextChanged {
            actionButton.isEnableButton = it.isNotBlank()
        }
        actionButton.setOnClickListener {
            presenter.onSendButtonClick(messageEditText.text?.toString().orEmpty())
        }
    }

    // Swaps the input group for the success group and turns the action button into a close button
    // that goes through the presenter.
    private fun setSuccessState() = with(dialogView) {
        enterMessageStateGroup.isVisible = false
        successStateGroup.isVisible = true
        actionButton.textButton = resources.getString(R.string.good)
        actionButton.isEnableButton = true
        progressBar.isVisible = false
        messageInputLayout.isEnabled = true
        actionButton.setOnClickListener {
            presenter.onGoodButtonClick()
        }
    }

    // The presenter calls this when sending fails, so the typed text can be pasted again. If the
    // clipboard service is unavailable, the safe call skips the copy.
    override fun clipText(text: String) {
        val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
        val clip = ClipData.newPlainText(
            getString(R.string.zni_message_clipboard_label),
            text
        )
        clipboard?.setPrimaryClip(clip)
    }

    override fun hideKeyboard() {
        // not implemented
    }

    // Closes the dialog; called both after a failure and from the success button.
    override fun hide() {
        dismiss()
    }

    override fun openSignInScreen(url: String) {
        // not implemented
    }

    override fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun showKeyboard(viewId: Int) {
        // not implemented
    }

    override fun showInfoDialog(status: InfoDialog.Status, title: String?, description: String?) {
        InfoDialog(requireContext(), status, title, description).show()
    }

    override fun openCustomTabsView(url: String) {
        // not implemented
    }
}
