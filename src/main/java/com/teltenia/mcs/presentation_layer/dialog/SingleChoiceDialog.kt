/*
 * Builds a bottom sheet with one button for each string in values. Tapping a button passes that
 * string's index to callback and then dismisses the sheet. All rows are built once in init, so
 * later changes to the list do not show.
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R

class SingleChoiceDialog(
    private val context: Context?,
    private val titleRes: Int? = null,
    private val values: List<String>,
    private val title: String? = null,
    private val callback: (Int) -> Unit
): BaseDialog {
    private val layoutInflater = LayoutInflater.from(context)
    private val dialog = BottomSheetDialog(context!!, R.style.BottomSheetDialog)

    init {
        layoutInflater.inflate(R.layout.dialog_single_choice, null, false).apply dialogView@ {
            // titleRes wins over title, and an empty string is used when neither is given; for
            // example, titleRes set and title "X" shows the resource text.
            titleRes?.let {
                this@dialogView.findViewById<TextView>(R.id.titleTextView).setText(it)
            } ?: this@dialogView.findViewById<TextView>(R.id.titleTextView).setText(title ?: "")
            // Clears the container so that only the rows added below remain.
            findViewById<LinearLayout>(R.id.valuesLayout).removeAllViews()
            // Each row keeps its own index; for values ["A","B"], tapping B reports 1.
            values.forEachIndexed { index, value ->
                (layoutInflater.inflate(R.layout.item_single_choice_dialog, findViewById<LinearLayout>(R.id.valuesLayout),
                    false) as Button).apply {
                    text = value
                    setOnClickListener {
                        callback(index)
                        hide()
                    }
                    // The button was inflated with the container as parent but not attached, so it
                    // gets that parent's layout params; it is only added here.
                    this@dialogView.findViewById<LinearLayout>(R.id.valuesLayout).addView(this)
                }
            }
            findViewById<TextView>(R.id.buttonClose).apply {
                setOnClickListener {
                    hide()
                }
            }
            dialog.setContentView(this)
        }
    }

    override fun show() {
        dialog.show()
    }

    override fun hide() {
        dialog.dismiss()
    }

}
