/*
 * Builds a bottom sheet that lists one tappable row per attachment choice under a given title, and
 * reports the tapped item through a callback. The rows are inflated once in init into the sheet's
 * values layout. Tapping a row calls back and then dismisses the sheet, while the decline button
 * only dismisses it.
 */
package com.teltenia.mcs.presentation_layer.dialog.attach_files_vb

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.StringRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.DialogAttachFilesRedesignBinding
import com.teltenia.mcs.presentation_layer.dialog.AttachFilesDialog
import com.teltenia.mcs.presentation_layer.dialog.BaseDialog

class AttachFilesVBDialog(
    context: Context,
    @StringRes private val titleRes: Int,
    private val values: List<AttachFilesDialog.DataItem>,
    private val callback: (AttachFilesDialog.DataItem) -> Unit
) : BaseDialog {

    private val layoutInflater = LayoutInflater.from(context)
    private val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)

    init {
        val binding = DialogAttachFilesRedesignBinding.inflate(layoutInflater)
        binding.titleTextView.setText(titleRes)
        // Clearing first ensures the layout holds only the rows added below, whatever the layout
        // file contains.
        binding.valuesLayout.removeAllViews()
        values.forEach {
            // Inflating against the parent with attachToRoot false keeps its layout params, and
            // addView attaches the row.
            val itemView = layoutInflater.inflate(R.layout.item_redesing_single_choice_dialog, binding.valuesLayout, false) as TextView
            itemView.setText(it.textRes)
            itemView.setOnClickListener { _ ->
                callback(it)
                hide()
            }
            binding.valuesLayout.addView(itemView)
        }

        binding.notAttach.setOnClickListener { hide() }

        dialog.setContentView(binding.root)
    }

    override fun show() {
        dialog.show()
    }

    override fun hide() {
        dialog.dismiss()
    }
}
