/*
 * Shows a bottom sheet listing the given strings, one row per value, with an arrow marking the
 * selected row. Tapping a row moves the arrow and updates selectedIndex. The pick button reports
 * selectedIndex through callback and then closes the sheet, while the prime button closes it
 * without reporting.
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.content.Context
import android.view.LayoutInflater

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.setVisibleOrInvisible
import kotlinx.android.synthetic.main.dialog_list_picker.view.*
import kotlinx.android.synthetic.main.item_list_picker_dialog.view.*

class ListPickerDialog(
    context: Context?,
    private val titleRes: Int? = null,
    private val values: List<String>,
    private val title: String? = null,
    private var selectedIndex: Int = 0,
    private val callback: (indexPickedItem: Int) -> Unit
) : BaseDialog {

    private val layoutInflater = LayoutInflater.from(context)
    // context must be non-null; the !! throws otherwise.
    private val dialog = BottomSheetDialog(context!!, R.style.BottomSheetDialog)

    init {
        val dialogListPickerView = layoutInflater.inflate(R.layout.dialog_list_picker, null, false)

        // titleRes takes precedence over title; with neither, the title is empty.
        if (titleRes != null) {
            dialogListPickerView.titleTextView.setText(titleRes)
        } else {
            dialogListPickerView.titleTextView.text = title ?: ""
        }

        // Clearing first keeps child index i matched to values[i], which both the click handling
        // and the initial arrow rely on.
        dialogListPickerView.valuesLayout.removeAllViews()
        if (values.isNotEmpty()) {
            for ((i, value) in values.withIndex()) {
                val valueItemView = layoutInflater.inflate(
                    R.layout.item_list_picker_dialog,
                    dialogListPickerView.valuesLayout,
                    false
                )
                valueItemView.tvItemName.text = value
                valueItemView.setOnClickListener {
                    // Hides the arrow on the previously selected row before showing it on the
                    // tapped one. For example, with selectedIndex 0, tapping the third row moves
                    // the arrow from child 0 to child 2 and sets selectedIndex to 2.
                    dialogListPickerView.valuesLayout.getChildAt(selectedIndex)
                        .ivItemPickedArrow.setVisibleOrInvisible(false)
                    it.ivItemPickedArrow.setVisibleOrInvisible(true)
                    selectedIndex = i
                }
                dialogListPickerView.valuesLayout.addView(valueItemView)
            }
            // The initial selectedIndex must lie in 0 until values.size, or getChildAt returns
            // null here.
            dialogListPickerView.valuesLayout.getChildAt(selectedIndex)
                .ivItemPickedArrow.setVisibleOrInvisible(true)

            // Only wired when there are values, so with an empty list the pick button never calls
            // callback.
            dialogListPickerView.btnPickItem.setOnClickListener {
                callback.invoke(selectedIndex)
                hide()
            }
        }

        dialogListPickerView.btnPrime.setOnClickListener { hide() }

        dialog.setContentView(dialogListPickerView)

        // The sheet opens fully expanded and cannot be dragged down.
        dialog.behavior.isDraggable = false
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun show() {
        dialog.show()
    }

    override fun hide() {
        dialog.dismiss()
    }

}
