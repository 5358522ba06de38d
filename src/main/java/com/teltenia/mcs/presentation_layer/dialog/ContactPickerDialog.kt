/*
 * Lists the given strings as tappable rows in a bottom sheet, reports the tapped row's position to
 * clickItem and then closes. The rows are built once in init.
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.DialogContactPickerBinding
import com.teltenia.mcs.databinding.ItemContactPickerBinding

class ContactPickerDialog(
    context: Context,
    values: List<String>,
    title: String? = null,
    private val clickItem: (Int) -> Unit
) : BaseDialog {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)

    init {
        val dialogBinding = DialogContactPickerBinding.inflate(layoutInflater)
        // A null title leaves the title text empty.
        dialogBinding.titleTextView.text = title

        // Each row is inflated straight into the root, so rows follow the title in list order. The
        // index is the position in values, so a tap on the third row calls clickItem(2). An empty
        // list shows only the title.
        values.forEachIndexed { index, text ->
            ItemContactPickerBinding.inflate(layoutInflater, dialogBinding.root, true)
                .root.apply {
                    textButton = text

                    setOnClickListener {
                        clickItem(index)
                        hide()
                    }
                }
        }

        dialog.setContentView(dialogBinding.root)
    }

    override fun show() {
        dialog.show()
    }

    override fun hide() {
        dialog.dismiss()
    }
}
