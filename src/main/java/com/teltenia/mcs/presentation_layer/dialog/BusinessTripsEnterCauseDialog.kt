/*
 * Collects a rejection cause in an expanded bottom sheet. The cause reaches the callback only
 * after a length check when reject is pressed.
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.setVisibleOrInvisible

class BusinessTripsEnterCauseDialog(
	context: Context?,
	private var callback: (rejectCause: String) -> Unit
): BaseDialog {

	private val layoutInflater = LayoutInflater.from(context)
	private val dialog = BottomSheetDialog(context!!, R.style.BottomSheetTextInputDialog)
	private val dialogView =
		layoutInflater.inflate(R.layout.dialog_business_trips_causes, null, false)

	init {
		dialogView.findViewById<Button>(R.id.btnReject).setOnClickListener { onRejectButtonClicked() }

		dialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
		dialog.setContentView(dialogView)

	}

	private fun onRejectButtonClicked() {
		val rejectCause = dialogView.findViewById<EditText>(R.id.causeEditText).text

		// A length of 0 or 1 keeps the sheet open and shows the matching warning in alertTextView.
		// For example, "ok" has 2 characters, so it passes: the sheet is dismissed and then the
		// callback runs. Whitespace counts as characters, so a single space shows the too-short
		// message, while two spaces pass.
		when (rejectCause.length) {
			0 -> {
				dialogView.findViewById<TextView>(R.id.alertTextView).text = dialogView.resources.getString(R.string.business_trips_cause_is_empty)
				dialogView.findViewById<TextView>(R.id.alertTextView).setVisibleOrInvisible(true)
			}
			1 -> {
				dialogView.findViewById<TextView>(R.id.alertTextView).text = dialogView.resources.getString(R.string.business_trips_cause_too_short)
				dialogView.findViewById<TextView>(R.id.alertTextView).setVisibleOrInvisible(true)
			}
			else -> {
				hide()
				callback.invoke(rejectCause.toString())
			}
		}
	}

	override fun show() {
		dialog.show()
	}

	override fun hide() {
		dialog.dismiss()
	}
}
