/*
 * Collects a numeric entry in an expanded bottom sheet whose title, button text, hint, prefilled
 * text and length limits all come from a MessageInputDialog.Config. The submit button stays tied
 * to a length check that reruns on every text edit. Pressing it dismisses the sheet and hands the
 * raw text to the callback. The close button only dismisses the sheet and never calls the
 * callback.
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.DialogInputPhoneRedesignBinding
import com.teltenia.mcs.extension.afterTextChanged
import com.teltenia.mcs.extension.maxLength

class PhoneInputRedesignDialog(
    context: Context,
    private val config: MessageInputDialog.Config,
    private var callback: (String) -> Unit
) : BaseDialog {

    private val layoutInflater = LayoutInflater.from(context)
    private val dialog = BottomSheetDialog(context, R.style.BottomSheetTextInputDialog)

    init {
        val binding = DialogInputPhoneRedesignBinding.inflate(layoutInflater)

        binding.titleTextView.text = config.title
        binding.btnRate.textButton = config.buttonText

        // The hint shows config.maxLength inside the max_symbols string, but it is displayed only
        // when config.isLengthHintVisible is true.
        binding.maxLengthTextView.text = context.getString(R.string.max_symbols, config.maxLength)
        binding.maxLengthTextView.isVisible = config.isLengthHintVisible

        with(binding.commentTextView) { hint = config.editTextHint }
        with(binding.commentEditText) {
            maxLength(maxLength = config.maxLength)
        }
        binding.commentEditText.setText(config.editTextEntry)
        // The input type is set after the prefilled text, so the entry from config is inserted as
        // it is and only later typing uses the number keyboard.
        binding.commentEditText.inputType = InputType.TYPE_CLASS_NUMBER

        binding.btnRate.setOnClickListener {
            // The sheet is dismissed before the callback runs, so the callback sees a closed
            // dialog.
            hide()
            callback(binding.commentEditText.text.toString())
        }
        binding.btnClose.setOnClickListener { hide() }

        // The button's enabled state is recomputed from the new text length on each change, and
        // config.minLength is the lower bound.
        binding.commentEditText.afterTextChanged {
            binding.btnRate.isEnableButton = (
                config.minLength <= it.length && it.length <= config.maxLength + 1
            )
        }

        // The sheet opens fully expanded instead of in its peeking height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.setContentView(binding.root)
    }

    override fun show() {
        dialog.show()
    }

    override fun hide() {
        dialog.dismiss()
    }
}
