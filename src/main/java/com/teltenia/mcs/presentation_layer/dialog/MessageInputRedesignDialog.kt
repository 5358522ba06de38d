/*
 * Shows the same input sheet as MessageInputDialog, with the same Config and callback, but built
 * on a view binding. It also fills in Config.editTextEntry as starting text and can hide the
 * length label. Confirm dismisses the sheet and delivers the text, while close only dismisses it.
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.DialogInputMessageRedesignBinding
import com.teltenia.mcs.extension.afterTextChanged
import com.teltenia.mcs.extension.maxLength

class MessageInputRedesignDialog(
    context: Context,
    internal val config: MessageInputDialog.Config,
    private var callback: (result: String) -> Unit,
) : BaseDialog {

    private val layoutInflater = LayoutInflater.from(context)
    private val dialog = BottomSheetDialog(context, R.style.BottomSheetTextInputDialog)

    init {
        val dialogView = DialogInputMessageRedesignBinding.inflate(layoutInflater)
        dialogView.titleTextView.text = config.title
        dialogView.btnRate.textButton = config.buttonText
        dialogView.maxLengthTextView.text = context.getString(
            R.string.max_symbols,
            config.maxLength
        )
        dialogView.maxLengthTextView.visibility =
            if (config.isLengthHintVisible) View.VISIBLE else View.GONE

        // The hint is set on commentTextView rather than on the edit field itself.
        dialogView.commentTextView.hint =
            config.editTextHint
        dialogView.commentEditText.maxLength(config.maxLength)
        // The starting text is set before the length listener is attached, so it does not update
        // the button's enabled state.
        dialogView.commentEditText.setText(config.editTextEntry)

        dialogView.btnRate.setOnClickListener {
            hide()
            callback.invoke(dialogView.commentEditText.text.toString())
        }
        dialogView.btnClose.setOnClickListener {
            hide()
        }

        dialogView.commentEditText.afterTextChanged {
            // Uses the same bounds as MessageInputDialog, from minLength up to maxLength + 1; with
            // the defaults that is 2 to 501 characters.
            dialogView.btnRate.isEnableButton = (config.minLength <= it.length) && (it.length <= config.maxLength + 1)
        }

        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.setContentView(dialogView.root)
    }

    override fun show() {
        dialog.show()
    }

    override fun hide() {
        dialog.dismiss()
    }
}
