/*
 * Asks the user to confirm an action in a plain centered dialog. The confirmation text is the
 * title, and confirmText optionally replaces the confirm button's label. Confirm runs the callback
 * and then closes the dialog. Cancel only closes it. hide also drops the binding reference.
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.DialogConfirmationRedesignBinding

class RedesignConfirmationDialog(
    context: Context,
    title: String,
    confirmText: String? = null,
    callback: () -> Unit
) : BaseDialog {

    private var binding: DialogConfirmationRedesignBinding? = null
    private val layoutInflater = LayoutInflater.from(context)
    private val dialog = Dialog(context, R.style.Theme_AppCompat_Dialog)

    init {
        binding = DialogConfirmationRedesignBinding.inflate(layoutInflater, null, false)
        binding?.let { binding ->
            binding.confirmation.text = title
            confirmText?.let { confirmText -> binding.confirmButton.text = confirmText }
            binding.cancelButton.setOnClickListener {
                hide()
            }
            // The callback runs before the dismiss, and the cancel path never calls it.
            binding.confirmButton.setOnClickListener {
                callback()
                hide()
            }
            // The window background is transparent so that only the layout's own background is
            // visible.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(binding.root)
        }
    }

    override fun show() {
        dialog.show()
    }

    override fun hide() {
        // Only this field is cleared. The inflated view stays set as the dialog's content.
        binding = null
        dialog.dismiss()
    }
}
