/*
 * Wraps a Material bottom sheet with two choices. Each choice runs the callback the caller passed
 * in, then closes the sheet. The view is inflated and attached once in init, so show and hide only
 * open and dismiss that same dialog.
 */
package com.teltenia.mcs.presentation_layer.dialog.hazard_statement

import android.content.Context
import android.view.LayoutInflater

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.DialogHazardChooseStatementBinding
import com.teltenia.mcs.presentation_layer.dialog.BaseDialog

class HazardChooseStatementDialog(
    context: Context,
    private val myRequestClick: () -> Unit,
    private val requestsForResponsibleClick: () -> Unit
) : BaseDialog {

    private val layoutInflater = LayoutInflater.from(context)
    private val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)

    init {
        val binding = DialogHazardChooseStatementBinding.inflate(layoutInflater).apply {
            myPersonalRequest.setOnClickListener {
                // The callback runs before the dismiss, so the caller acts while the sheet is
                // still showing.
                myRequestClick()
                hide()
            }
            requestsForResponsible.setOnClickListener {
                requestsForResponsibleClick()
                hide()
            }
        }
        dialog.setContentView(binding.root)
    }

    override fun show() {
        dialog.show()
    }

    override fun hide() {
        dialog.dismiss()
    }
}
