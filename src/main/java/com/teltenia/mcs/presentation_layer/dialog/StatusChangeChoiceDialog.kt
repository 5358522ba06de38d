/*
 * Uses the same single-choice sheet layout, but each row is a ChoiceType. The button label is that
 * type's string resource, and tapping passes the ChoiceType itself to callback and then dismisses.
 * Rows follow the order of choiceTypes, so a duplicate entry gives a duplicate row. The title
 * comes from titleRes, else title, else an empty string.
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R

class StatusChangeChoiceDialog(
    private val context: Context?,
    private val titleRes: Int? = null,
    private val title: String? = null,
    private val choiceTypes: List<ChoiceType>,
    private val callback: (ChoiceType) -> Unit
): BaseDialog {
    private val layoutInflater = LayoutInflater.from(context)
    /**
     * A null context makes construction throw.
     */
    private val dialog = BottomSheetDialog(context!!, R.style.BottomSheetDialog)

    init {
        layoutInflater.inflate(R.layout.dialog_single_choice, null, false).apply dialogView@ {
            titleRes?.let {
                this@dialogView.findViewById<TextView>(R.id.titleTextView).setText(it)
            } ?: this@dialogView.findViewById<TextView>(R.id.titleTextView).setText(title ?: "")
            findViewById<LinearLayout>(R.id.valuesLayout).removeAllViews()
            choiceTypes.forEach { value ->
                (layoutInflater.inflate(R.layout.item_single_choice_dialog, findViewById<LinearLayout>(R.id.valuesLayout),
                    false) as Button).apply {
                    // Resolves the label through the view's resources, so REJECT shows
                    // R.string.reject.
                    text = this@dialogView.resources.getString(value.stringRes)
                    setOnClickListener {
                        // callback runs before the sheet is dismissed.
                        callback(value)
                        hide()
                    }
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

    /**
     * Each constant carries the label of its row through stringRes.
     */
    enum class ChoiceType { //TODO: возможно это и должно быть свойство SingleChoiceDialog
        CANCEL,
        REJECT,
        APPROVE;

        /**
         * Computed on each access by an exhaustive when, so any new constant needs its own branch
         * before the code compiles.
         */
        val stringRes: Int
            get() = when (this) {
                CANCEL -> R.string.cancel
                REJECT -> R.string.reject
                // APPROVE is labelled with R.string.accept.
                APPROVE -> R.string.accept
            }
    }

}
