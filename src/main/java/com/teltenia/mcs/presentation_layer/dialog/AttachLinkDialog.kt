/*
 * Shows a bottom sheet with title and URL fields and an add button. Each text listener stores the
 * latest text in a field and rechecks the button, so its enabled state follows every edit.
 * Pressing add dismisses the sheet and passes the URL and title to the callback.
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.addTextListener

class AttachLinkDialog(
    context: Context?,
    private var callback: (url: String, title: String) -> Unit
) : BaseDialog {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * A null context makes construction throw here, because of the non-null assertion.
     */
    private val dialog = BottomSheetDialog(context!!, R.style.BottomSheetTextInputDialog)

    private var title = ""
    private var url = ""

    private val dialogView: View = layoutInflater.inflate(R.layout.dialog_attach_link, null, false)

    init {
        dialogView.findViewById<EditText>(R.id.linkTitleEditText).let {
            it.addTextListener { text ->
                title = text
                checkButtonEnabled()
            }
        }
        dialogView.findViewById<EditText>(R.id.linkUrlEditText).let {
            it.addTextListener { text ->
                url = text
                checkButtonEnabled()
            }
        }
        dialogView.findViewById<ImageButton>(R.id.close_button).setOnClickListener {
            hide()
        }
        dialogView.findViewById<Button>(R.id.add_button).setOnClickListener { onSaveButtonClicked() }
        dialog.setContentView(dialogView)
    }

    private fun checkButtonEnabled() {
        // Nothing sets this state before the first edit, so until then the button keeps whatever
        // the layout declares. After that it is enabled only when both fields hold text.
        dialogView.findViewById<Button>(R.id.add_button).isEnabled =
            (title.isNotEmpty() && url.isNotEmpty())
    }

    private fun onSaveButtonClicked() {
        // The sheet is dismissed before the callback runs, with the URL first and the title
        // second.
        hide()
        callback.invoke(url, title)
    }

    override fun show() {
        dialog.show()
    }

    override fun hide() {
        dialog.dismiss()
    }
}
