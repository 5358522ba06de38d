/*
 * Shows a fixed information sheet that opens fully expanded and cannot be dragged down; its close
 * button dismisses it. The content is built once in init, so show and hide reuse the same dialog.
 */
package com.teltenia.mcs.presentation_layer.dialog.hazard_statement

import android.content.Context
import android.view.LayoutInflater

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.DialogHazardTypeInfoBinding
import com.teltenia.mcs.presentation_layer.dialog.BaseDialog

class HazardTypeInfoDialog(context: Context) : BaseDialog {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogRounded)

    init {
        val binding = DialogHazardTypeInfoBinding.inflate(layoutInflater)
        dialog.apply {
            behavior.isDraggable = false
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // The app bar is linked to the view with id scroll_view and lifts while that view is
        // scrolled.
        binding.appBar.setLiftOnScrollTargetViewId(R.id.scroll_view)
        binding.closeInfoDialog.setOnClickListener {
            hide()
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
