/*
 * Shows a fixed informational bottom sheet. The init block inflates dialog_zni_info once and sets
 * it as the content, show() displays it and hide() dismisses it. The sheet keeps no listeners or
 * state of its own.
 */
package com.teltenia.mcs.presentation_layer.dialog.zni_dialog

import android.content.Context
import android.view.LayoutInflater

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.dialog.BaseDialog

class ZniInfoDialog(
    context: Context,
) : BaseDialog {

    private val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
    private val layoutInflater = LayoutInflater.from(context)

    init {
        val view =
            layoutInflater.inflate(R.layout.dialog_zni_info, null, false)
        dialog .setContentView(view)
    }

    override fun show() {
        dialog.show()
    }

    override fun hide() {
        dialog.dismiss()
    }
}
