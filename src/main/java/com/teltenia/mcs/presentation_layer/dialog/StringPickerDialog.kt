/*
 * Shows a bottom sheet with a wheel picker over a list of strings and passes the chosen string to
 * a callback. The picker's index range matches the list, so the selected value also serves as a
 * list index. The sheet is built once in init; show and hide open and dismiss that same sheet.
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageButton
import android.widget.NumberPicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R

class StringPickerDialog(
    private val context: Context?,
    private val config: DialogConfig,
    private val callback: (String) -> Unit
) : BaseDialog {

    private val dialog: BottomSheetDialog
    private val layoutInflater: LayoutInflater

    init {
        // The non-null assertion throws if no context was given.
        dialog = BottomSheetDialog(context!!, R.style.BottomSheetDialog)
        layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.dialog_string_picker, null, false)

        view.findViewById<NumberPicker>(R.id.stringPicker).apply {
            displayedValues = config.list.toTypedArray()
        }
        // The range is set only for a non-empty list. With three entries it becomes 0..2, one
        // index per displayed string.
        if (config.list.isNotEmpty()) {
            view.findViewById<NumberPicker>(R.id.stringPicker).let {
                it.minValue = 0
                it.maxValue = config.list.size - 1
            }
        }
        view.findViewById<ImageButton>(R.id.buttonClose).setOnClickListener {
            hide()
        }
        view.findViewById<Button>(R.id.selectButton).setOnClickListener {
            callback(config.list[view.findViewById<NumberPicker>(R.id.stringPicker).value])
            hide()
        }
        dialog.setContentView(view)

    }

    override fun show() {
        dialog.show()
    }

    override fun hide() {
        dialog.dismiss()
    }

    data class DialogConfig(val list: List<String>)
}
