/*
 * Wraps the dialog_map_menu layout in a bottom sheet with no wiring of its content; show() opens
 * it and hide() dismisses it.
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R

class MapMenuDialog(
    context: Context?
) : BaseDialog {

    private val layoutInflater = LayoutInflater.from(context)
    /**
     * context must be non-null; the !! throws otherwise.
     */
    private val dialog = BottomSheetDialog(context!!, R.style.BottomSheetTextInputDialog)
    private val dialogView: View = layoutInflater.inflate(R.layout.dialog_map_menu, null, false)

    init {
        dialog.setContentView(dialogView)
    }

    override fun show() {
        dialog.show()
    }

    override fun hide() {
        dialog.dismiss()
    }

}
