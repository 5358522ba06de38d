/*
 * Shows a centered alert with an optional title and description and a single close button. The
 * close button dismisses the alert and then runs the callback. isCancelable decides whether the
 * back key and taps outside the alert can also close it. When the alert closes that way, the
 * callback does not run.
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.DialogRedesignAlertBinding

class RedesignAlertDialog(
    context: Context,
    title: String? = null,
    description: String? = null,
    callback: () -> Unit,
    isCancelable : Boolean = true
) : BaseDialog {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val dialog: Dialog = Dialog(context, R.style.Theme_AppCompat_Dialog)
    private var binding: DialogRedesignAlertBinding? = null

    init {
        binding = DialogRedesignAlertBinding.inflate(inflater, null, false)
        binding?.let {
            title?.let { title -> it.title.text = title }
            // Null, empty and whitespace-only descriptions all hide the view, so no blank gap
            // remains.
            if (description.isNullOrBlank()) {
                it.description.visibility = View.GONE
            } else {
                it.description.visibility = View.VISIBLE
            }
            it.description.text = description
            it.closeBtn.setOnClickListener {
                hide()
                callback()
            }

            // The window background is transparent so that only the layout's own background is
            // visible.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(it.root)
            // When this is false, the close button is the only way to dismiss the alert.
            dialog.setCancelable(isCancelable)
            dialog.setCanceledOnTouchOutside(isCancelable)
        }
    }

    override fun show() {
        dialog.show()
    }

    override fun hide() {
        dialog.dismiss()
    }
}
