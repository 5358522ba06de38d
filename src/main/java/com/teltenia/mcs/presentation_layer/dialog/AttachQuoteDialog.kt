/*
 * Shows a bottom sheet where the user types a quote and passes the text to the callback when the
 * add button is pressed. The text listener keeps quote in step with the field and enables add only
 * while it is non-empty. Pressing add dismisses the sheet before calling back.
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.addTextListener

class AttachQuoteDialog(context: Context?, private var callback: (quote: String) -> Unit) :
	BaseDialog {

	private val layoutInflater = LayoutInflater.from(context)
	private val dialog = BottomSheetDialog(context!!, R.style.BottomSheetTextInputDialog)
	/**
	 * This is the last text the listener reported. It stays empty until the user types.
	 */
	private var quote = ""
	private val dialogView =
		layoutInflater.inflate(R.layout.dialog_attach_quote, null, false)

	init {
		dialogView.findViewById<EditText>(R.id.quoteEditText).addTextListener {
			quote = it
			checkButtonEnabled()
		}
		dialogView.findViewById<ImageButton>(R.id.close_button)
			.setOnClickListener { hide() }
		dialogView.findViewById<Button>(R.id.add_button)
			.setOnClickListener { onSaveButtonClicked() }

		dialog.setContentView(dialogView)
	}

	private fun checkButtonEnabled() {
		dialogView.findViewById<Button>(R.id.add_button).isEnabled = quote.isNotEmpty()
	}

	private fun onSaveButtonClicked() {
		hide()
		callback.invoke(quote)
	}

	override fun show() {
		dialog.show()
	}

	override fun hide() {
		dialog.dismiss()
	}
}
