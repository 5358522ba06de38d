/*
 * Shows a bottom sheet where the user types a filter name and presses add to hand it to the
 * callback. The text listener keeps filterName in step with the field and enables the add button
 * only while the name is non-empty. show and hide only open and dismiss the one sheet that init
 * builds.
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

class SaveFilterDialog(context: Context?, private var callback: (String) -> Unit): BaseDialog {
    private val layoutInflater = LayoutInflater.from(context)
    /**
     * The nullable context must not be null, or construction throws.
     */
    private val dialog = BottomSheetDialog(context!!, R.style.BottomSheetTextInputDialog)
    private val dialogView = layoutInflater.inflate(R.layout.dialog_save_filter, null, false)

    /**
     * Mirrors the edit text and is the exact string the callback receives.
     */
    private var filterName = ""

    init {
        dialogView.findViewById<EditText>(R.id.nameEditText).apply {
            addTextListener {
                filterName = it
                checkButtonEnabled()
            }
        }
        dialogView.findViewById<ImageButton>(R.id.closeButton).apply {
            setOnClickListener{ hide() }
        }
        dialogView.findViewById<Button>(R.id.addButton).apply {
            setOnClickListener {
                onSaveButtonClicked()
            }
        }
        dialog.setContentView(dialogView)
    }

    override fun show() {
        dialog.show()
    }

    override fun hide() {
        dialog.dismiss()
    }

    private fun checkButtonEnabled() {
        dialogView.findViewById<Button>(R.id.addButton).apply { isEnabled = filterName.isNotEmpty() }
    }

    private fun onSaveButtonClicked() {
        // The sheet is dismissed before the callback runs, so the callback never sees it still
        // open.
        hide()
        callback(filterName)
    }

}
