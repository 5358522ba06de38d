/*
 * Shows a list of strings as labels on a NumberPicker in a bottom sheet. It returns the index of
 * the chosen label, not the label itself. DialogConfig supplies an optional title, the labels and
 * an initial index. The select button sends the picker's current value to the callback and then
 * dismisses the sheet. The close button dismisses the sheet without calling the callback.
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageButton
import android.widget.NumberPicker
import android.widget.TextView
import androidx.annotation.StringRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R

class PickerDialog(
    private val context: Context?,
    private val config: DialogConfig,
    private val callback: (value: Int) -> Unit
) : BaseDialog {

    private val dialog = BottomSheetDialog(context!!, R.style.BottomSheetDialog)
    private val layoutInflater = LayoutInflater.from(context)

    init {
        val view = layoutInflater.inflate(R.layout.dialog_picker, null, false)

        config.titleRes?.let {
            view.findViewById<TextView>(R.id.titleTextView).setText(it)
        }

        // When values is empty, none of the picker setup runs, and the select button reports
        // whatever value the layout's picker starts with.
        if (config.values.isNotEmpty()) {
            view.findViewById<NumberPicker>(R.id.valuePicker).displayedValues =
                config.values.toTypedArray()
        }

        if (config.values.isNotEmpty()) {
            view.findViewById<NumberPicker>(R.id.valuePicker).minValue = 0
            // Indexes run from 0 to size minus 1, so three labels give a maxValue of 2.
            view.findViewById<NumberPicker>(R.id.valuePicker).maxValue = config.values.size - 1
            // An out-of-range selectedIndex is ignored. For example, an index of 5 with three
            // labels leaves the picker at its current value.
            if (view.findViewById<NumberPicker>(R.id.valuePicker).minValue <= config.selectedIndex
                && config.selectedIndex <= view.findViewById<NumberPicker>(R.id.valuePicker).maxValue
            ) {
                view.findViewById<NumberPicker>(R.id.valuePicker).value = config.selectedIndex
            }
        }

        view.findViewById<ImageButton>(R.id.buttonClose).setOnClickListener { hide() }

        view.findViewById<Button>(R.id.selectButton).setOnClickListener {
            callback(view.findViewById<NumberPicker>(R.id.valuePicker).value)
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

    /**
     * When titleRes is null, the title text from the layout is kept.
     */
    data class DialogConfig(
        @StringRes val titleRes: Int? = null,
        val values: List<String>,
        val selectedIndex: Int = 0
    )
}
