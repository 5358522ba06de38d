/*
 * Wraps a single-choice dialog offering yes and cancel. The callback runs only when index 0 (yes)
 * is picked, and either choice then hides the dialog. With a null context, both labels are empty
 * strings.
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.content.Context
import com.teltenia.mcs.R

class AskDialog(
    private val context: Context?,
    private val titleRes: Int,
    private val callback: () -> Unit
): BaseDialog {
    private val values = listOf(
        context?.getString(R.string.yes) ?: "",
        context?.getString(R.string.cancel) ?: "",
    )

    private val dialog = SingleChoiceDialog(
        context,
        titleRes,
        values,
    ) {
        if (it == 0) {
            callback()
        }
        hide()
    }

    override fun show() {
        dialog.show()
    }

    override fun hide() {
        dialog.hide()
    }
}
