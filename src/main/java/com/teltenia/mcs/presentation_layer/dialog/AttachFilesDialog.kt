/*
 * Shows a bottom sheet with a title and one themed button per DataItem, in list order. Tapping a
 * button passes its item to the callback and dismisses the sheet, while the close button only
 * dismisses it. The whole view is built once in init, so show and hide only show or dismiss that
 * same sheet.
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.getCompatColor
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor
import com.teltenia.mcs.presentation_layer.utils.getNlmkOnBackgroundColor

class AttachFilesDialog(
    private val context: Context,
    @StringRes private val titleRes: Int,
    private val values: List<DataItem>,
    private val callback: (DataItem) -> Unit
) : BaseDialog {
    /**
     * Only textRes is read to build the button; id may be null and travels with the whole item to
     * the callback.
     */
    data class DataItem(
        val id: String?,
        @StringRes val textRes: Int
    )

    /**
     * Inflating and building the sheet through this wrapper applies the app theme to every
     * inflated view.
     */
    private val contextWrapper = ContextThemeWrapper(context, R.style.Theme_Nlmk)

    private val layoutInflater = LayoutInflater.from(contextWrapper)

    private val dialog = BottomSheetDialog(contextWrapper, R.style.BottomSheetDialog)

    init {
        val view = layoutInflater.inflate(R.layout.dialog_single_choice, null, false)

        view.findViewById<TextView>(R.id.titleTextView).setText(titleRes)

        /**
         * Clears any children the layout declares, so the list holds only the buttons added below.
         */
        view.findViewById<LinearLayout>(R.id.valuesLayout).removeAllViews()
        values.forEachIndexed { _, item ->
            val buttonItem = layoutInflater.inflate(
                R.layout.item_single_choice_dialog,
                view.findViewById<LinearLayout>(R.id.valuesLayout), false
            ) as Button
            // Tint and text colour are resolved from the button's own themed context, so each
            // button takes the theme's background and on-background colours.
            buttonItem.backgroundTintList =
                ColorStateList.valueOf(
                    buttonItem.context.getCompatColor(
                        buttonItem.context.getNlmkBackgroundColor()
                    )
                )
            buttonItem.setTextColor(
                buttonItem.context.getCompatColor(
                    buttonItem.context.getNlmkOnBackgroundColor()
                )
            )
            buttonItem.setText(item.textRes)
            // The callback runs before hide, so the sheet is still showing while the callback
            // executes.
            buttonItem.setOnClickListener {
                callback(item)
                hide()
            }
            view.findViewById<LinearLayout>(R.id.valuesLayout).addView(buttonItem)
        }

        view.findViewById<TextView>(R.id.buttonClose).apply {
            setOnClickListener {
                hide()
            }
        }

        dialog.setContentView(view)
    }

    override fun show() {
        dialog.show()
    }

    override fun hide() {
        dialog.dismiss()
    }
}
