/*
 * Builds a bottom sheet with a title, a length-limited text field and a confirm button, all
 * configured from Config in the constructor. Confirm dismisses the sheet and passes the typed text
 * to callback, while close only dismisses it. show and hide open and dismiss the single
 * BottomSheetDialog created here.
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.afterTextChanged
import com.teltenia.mcs.extension.maxLength

class MessageInputDialog(
    context: Context,
    private val config: Config,
    private var callback: (result: String) -> Unit,
) : BaseDialog {
    /**
     * Display settings, also used by MessageInputRedesignDialog. minLength and maxLength drive
     * both the input limit and the rule that enables the confirm button.
     */
    data class Config(
        val title: String,
        val editTextHint: String,
        val editTextEntry: String? = null,
        val buttonText: String,
        val minLength: Int = 2,
        val maxLength: Int = 500,
        val isLengthHintVisible: Boolean = true,
        val isLargeInputField: Boolean = false
    )

    private val layoutInflater = LayoutInflater.from(context)
    private val dialog = BottomSheetDialog(context, R.style.BottomSheetTextInputDialog)
    private val dialogView = layoutInflater.inflate(R.layout.dialog_message, null, false)

    init {
        dialogView.findViewById<TextView>(R.id.titleTextView).text = config.title
        dialogView.findViewById<Button>(R.id.btnRate).text = config.buttonText
        dialogView.findViewById<TextView>(R.id.maxLengthTextView).text = context.getString(
            R.string.max_symbols,
            config.maxLength
        )
        dialogView.findViewById<EditText>(R.id.commentEditText).hint =
            config.editTextHint
        with(dialogView.findViewById<EditText>(R.id.commentEditText)) { maxLength(config.maxLength) }
        /**
         * A large field switches to multi-line text fixed at exactly four visible lines.
         */
        if (config.isLargeInputField) {
            dialogView.findViewById<EditText>(R.id.commentEditText).inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            dialogView.findViewById<EditText>(R.id.commentEditText).setLines(4)
            dialogView.findViewById<EditText>(R.id.commentEditText).maxLines = 4
            dialogView.findViewById<EditText>(R.id.commentEditText).minLines = 4
        }

        /**
         * The sheet is dismissed before the callback runs, so the callback always sees it already
         * closed.
         */
        dialogView.findViewById<Button>(R.id.btnRate).setOnClickListener {
            hide()
            callback.invoke(dialogView.findViewById<EditText>(R.id.commentEditText).text.toString())
        }
        dialogView.findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            hide()
        }

        with(dialogView.findViewById<EditText>(R.id.commentEditText)) {
            // The button is enabled only while the length is between minLength and maxLength + 1.
            // With the defaults 2 and 500, one character disables it and two enable it. This rule
            // runs only when the text changes, so before the first edit the button keeps the state
            // its layout gives it.
            afterTextChanged {
                dialogView.findViewById<Button>(R.id.btnRate).isEnabled =
                    (config.minLength <= it.length) && (it.length <= config.maxLength + 1)
            }
        }

        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.setContentView(dialogView)
    }

    override fun show() {
        dialog.show()
    }

    override fun hide() {
        dialog.dismiss()
    }
}
