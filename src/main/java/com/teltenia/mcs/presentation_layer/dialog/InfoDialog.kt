/*
 * Builds a one-off alert from the dialog_info layout, with its icon, texts and buttons chosen by a
 * Status value. All setup happens in init. The caller's title and message are set first. The
 * status branch then picks the icon and prime-button label and fills defaults where these are
 * null. Click listeners are wired per status, and the view becomes the dialog content. show()
 * stretches the window to full width before displaying. Every button listener goes through hide(),
 * so onDismiss also runs after any button press.
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.screen.workplaces_booking.qr_scanner.QrScannerFragment
import kotlinx.android.synthetic.main.dialog_info.view.*

class InfoDialog(
    context: Context,
    status: Status,
    title: String? = null,
    message: String? = null,
    primeBtnTitle: String? = null,
    secondBtnTitle: String? = null,
    callback: () -> Unit = { },
    onDismiss: (() -> Unit)? = null
) : BaseDialog {

    // Each value selects an icon, a prime-button label, optional default texts and a button wiring
    // in init. Only SUCCESS_CONFIRM and CLOSABLE_INFO always show the second button. FAILED shows
    // it only when secondBtnTitle is given.
    enum class Status {
        SUCCESS,
        SUCCESS_GREEN,
        FAILED,
        FAILED_VARIANT,
        INFO,
        WARNING,
        SUCCESS_CONFIRM,
        CLOSABLE_INFO
    }

    private val layoutInflater = LayoutInflater.from(context)
    private val dialog = Dialog(context)
    // Inflated without a parent and kept as a field so init can fill it and the listeners can
    // reach it; it becomes the dialog content at the end of init.
    private val dialogView = layoutInflater.inflate(R.layout.dialog_info, null, false)

    init {

        // Set from the arguments first, so each branch only overwrites them when the caller passed
        // null. WARNING, INFO and CLOSABLE_INFO have no defaults, so a null stays as given.
        dialogView.dialogTitle.text = title
        dialogView.dialogHint.text = message

        when (status) {
            Status.FAILED -> {
                dialogView.dialogPicture.setImageResource(R.drawable.close_circle_red)
                dialogView.btnPrime.setText(R.string.close_button)

                if (title == null) {
                    dialogView.dialogTitle.text =
                        context.getString(R.string.info_dialog_default_error_title)
                }

                if (message == null) {
                    dialogView.dialogHint.text =
                        context.getString(R.string.info_dialog_default_error_message)
                }

                // Shown only when a label is supplied, and it runs callback before hide(). The
                // else branch below also wires the prime button to callback, so both buttons of a
                // FAILED dialog trigger it.
                secondBtnTitle?.let { btnTitle ->
                    dialogView.secondButtonTextView.text = btnTitle
                    dialogView.secondButtonTextView.visibility = View.VISIBLE
                    dialogView.secondButtonTextView.setOnClickListener {
                        callback()
                        hide()
                    }
                }
            }
            Status.WARNING -> {
                dialogView.dialogPicture.setImageResource(R.drawable.ic_warning_yellow)
                dialogView.btnPrime.setText(R.string.mdtp_ok)

            }
            Status.SUCCESS -> {
                dialogView.dialogPicture.setImageResource(R.drawable.check_circle_blue)
                dialogView.btnPrime.setText(R.string.success_button)

                if (title == null) {
                    dialogView.dialogTitle.text =
                        context.getString(R.string.info_dialog_default_success_title)
                }

                if (message == null) {
                    dialogView.dialogHint.text =
                        context.getString(R.string.info_dialog_default_success_message)
                }
            }
            Status.SUCCESS_GREEN -> {
                dialogView.dialogPicture.setImageResource(R.drawable.green_indicator)
                dialogView.btnPrime.setText(R.string.success_button)

                if (title == null) {
                    dialogView.dialogTitle.text =
                        context.getString(R.string.info_dialog_default_success_title)
                }

                if (message == null) {
                    dialogView.dialogHint.text =
                        context.getString(R.string.info_dialog_default_success_message)
                }
            }
            Status.FAILED_VARIANT -> {
                dialogView.dialogPicture.setImageResource(R.drawable.red_indicator)
                dialogView.btnPrime.setText(R.string.close_button)

                if (title == null) {
                    dialogView.dialogTitle.text =
                        context.getString(R.string.info_dialog_default_error_title)
                }

                if (message == null) {
                    dialogView.dialogHint.text =
                        context.getString(R.string.info_dialog_default_error_message)
                }

            }
            Status.INFO -> {
                dialogView.dialogPicture.setImageResource(R.drawable.ic_info_alert)
                dialogView.btnPrime.setText(R.string.mdtp_ok)
            }
            // primeBtnTitle is read only here, and secondBtnTitle only here and in FAILED; both
            // fall back to default labels when null.
            Status.SUCCESS_CONFIRM -> {
                dialogView.dialogPicture.setImageResource(R.drawable.check_circle_blue)
                dialogView.btnPrime.text = primeBtnTitle
                    ?: context.getString(R.string.info_dialog_default_success_confirm_button)
                dialogView.secondButtonTextView.text = secondBtnTitle
                    ?: context.getString(R.string.info_dialog_default_success_second_button)
                showSecondButton()
                if (title == null) {
                    dialogView.dialogTitle.text =
                        context.getString(R.string.info_dialog_default_success_title)
                }

                if (message == null) {
                    dialogView.dialogHint.text =
                        context.getString(R.string.info_dialog_default_success_message)
                }
            }
            Status.CLOSABLE_INFO -> {
                dialogView.dialogPicture.setImageResource(R.drawable.ic_info_alert)
                dialogView.btnPrime.setText(R.string.mdtp_ok)
                // The second button's text is not set here, so it keeps whatever the layout
                // defines.
                showSecondButton()
            }
        }

        // For SUCCESS_CONFIRM, the prime button closes and navigates without calling callback,
        // while the second button closes and calls it. For CLOSABLE_INFO, the prime button calls
        // callback and the second only closes. Every other status wires only the prime button, to
        // close and call callback.
        if (status == Status.SUCCESS_CONFIRM) {
            // Confirming returns to the QR scanner screen
            dialogView.btnPrime.setOnClickListener() {
                hide()
                App.router.replaceScreen(QrScannerFragment.getScreen())
            }

            dialogView.secondButtonTextView.setOnClickListener { view ->
                hide()
                callback.invoke()
            }
        } else if (status == Status.CLOSABLE_INFO) {
            dialogView.btnPrime.setOnClickListener { view ->
                hide()
                callback.invoke()
            }
            dialogView.secondButtonTextView.setOnClickListener {
                hide()
            }
        } else {
            dialogView.btnPrime.setOnClickListener { view ->
                hide()
                callback.invoke()
            }
        }

        // Fires on every dismissal, including the hide() calls made by the button listeners, so it
        // cannot tell a button press from other ways of closing.
        dialog.setOnDismissListener { onDismiss?.invoke() }
        dialog.setContentView(dialogView)

    }

    override fun show() {
        // Copies the current window attributes and overrides only the width, so other window
        // settings are kept while the dialog spans the full screen width.
        val params = WindowManager.LayoutParams()
        params.copyFrom(dialog.window?.attributes)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog.window?.attributes = params
        dialog.show()
    }

    override fun hide() {
        dialog.dismiss()
    }

    private fun showSecondButton() {
        dialogView.secondButtonTextView.setVisibleOrGone(true)
    }
}
