/*
 * Wraps a Material bottom sheet in a BaseDialog that asks for confirmation with a title, a confirm
 * button and a cancel button. Everything is built in init, so the content is ready before show is
 * called, and hide simply dismisses it. A private BottomSheetDialog subclass clears the sheet
 * container's background whenever it is shown.
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R

class ConfirmationDialog(
    context: Context,
    title: String,
    buttonText: String,
    cancelButtonText: String? = null,
    buttonColor: Int = R.color.primary_button_tint_color,
    callback: () -> Unit
) : BaseDialog {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private val dialog: TransparentBgBottomSheetDialog
    private val dialogView: View

    init {
        dialog = TransparentBgBottomSheetDialog(context)
        dialogView = layoutInflater.inflate(R.layout.dialog_confimation, null, false)
        dialogView.findViewById<TextView>(R.id.confirmation).text = title
        dialogView.findViewById<Button>(R.id.confirmButton).text = buttonText
        dialogView.findViewById<Button>(R.id.confirmButton)
            .setTextColor(ContextCompat.getColor(context, buttonColor))
        // With no cancel text the button keeps the label from the layout.
        if (cancelButtonText != null) {
            dialogView.findViewById<Button>(R.id.cancelButton).text = cancelButtonText
        }
        dialogView.findViewById<Button>(R.id.cancelButton).setOnClickListener {
            hide()
        }
        // The callback runs before the sheet is dismissed.
        dialogView.findViewById<Button>(R.id.confirmButton).setOnClickListener {
            callback()
            hide()
        }
        dialog.setContentView(dialogView)
    }

    override fun show() {
        dialog.show()
    }

    override fun hide() {
        dialog.dismiss()
    }

    private class TransparentBgBottomSheetDialog(context: Context) :
        BottomSheetDialog(context) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Registered in onCreate, which the dialog runs on its first show, so the listener is
            // in place when the sheet appears. The !! throws if the Material container id is not
            // found in the hierarchy.
            setOnShowListener {
                findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                    .setBackgroundResource(android.R.color.transparent) // transparent sheet background
            }
        }
    }
}
