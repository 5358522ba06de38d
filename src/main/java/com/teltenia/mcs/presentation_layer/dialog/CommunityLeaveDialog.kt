/*
 * Asks the user to confirm leaving a community in a bottom sheet and, on confirmation, runs two
 * caller-supplied actions before closing. Both actions are held only in constructor fields that
 * default to null. onCreate closes any instance that has no callback, while hideUnsubscribe is not
 * checked there.
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.teltenia.libs.uikit.buttons.Button
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.CommunityLeaveDialogBinding
import com.teltenia.ui.bottom_sheet.NlmkBottomSheetDialogFragment

class CommunityLeaveDialog(
    private val callback: (() -> Unit)? = null,
    private val hideUnsubscribe: (() -> Unit)? = null
) : NlmkBottomSheetDialogFragment<CommunityLeaveDialogBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system makes the sheet again without the screen's lambdas, so it closes.
        if (callback == null) dismiss()
    }

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> CommunityLeaveDialogBinding =
        CommunityLeaveDialogBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        show()
    }

    private fun show() {
        attachListeners()
    }

    private fun attachListeners() {
        // The callback runs first, then hideUnsubscribe, then the sheet closes. A null action is
        // skipped by the safe call.
        requireView().findViewById<Button>(R.id.leave).setOnClickListener {
            callback?.invoke()
            hideUnsubscribe?.invoke()
            dismiss()
        }
        // Back only closes the sheet, so neither action runs.
        requireView().findViewById<TextView>(R.id.back).setOnClickListener {
            dismiss()
        }
    }

    companion object {
        const val TAG = "community_leave_dialog"

        fun getNewInstance(callback: () -> Unit, hideUnsubscribe: () -> Unit): CommunityLeaveDialog =
            CommunityLeaveDialog(callback, hideUnsubscribe)
    }
}
