/*
 * Shows a bottom sheet that offers to call a contact by work number, by corporate number or by
 * Skype. The numbers travel in the fragment arguments set by getNewInstance. Once the view exists,
 * setupView copies each number into its button and hides options that have no number, then
 * attachListeners wires the buttons. The click handlers read the number back from the button text
 * rather than from the arguments, and hand it to IntentScreen to build the intent that is started.
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.CallChooserDialogBinding
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.routing.IntentScreen
import com.teltenia.ui.bottom_sheet.NlmkBottomSheetDialogFragment

class CallChooserDialog :
    NlmkBottomSheetDialogFragment<CallChooserDialogBinding>() {

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> CallChooserDialogBinding =
        CallChooserDialogBinding::inflate

    /**
     * The requireView() calls made by show are valid only from here on, because the content view
     * has been created by this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        show()
    }

    private fun show() {
        setupView()
        attachListeners()
    }

    private fun setupView() {
        // A missing argument and an empty string both count as no number. The button still gets
        // that text, but its visibility is toggled off.
        val workNumber = arguments?.getString(WORK_NUMBER)
        requireView().findViewById<Button>(R.id.work_number).text = workNumber
        requireView().findViewById<Button>(R.id.work_number).setVisibleOrGone(!workNumber.isNullOrEmpty())

        val corporateNumber = arguments?.getString(CORPORATE_NUMBER)
        requireView().findViewById<Button>(R.id.corporate_number).text = corporateNumber
        requireView().findViewById<Button>(R.id.corporate_number)
            .setVisibleOrGone(!corporateNumber.isNullOrEmpty())

        // Skype calls use the work number, so the option is shown only when it is present
        requireView().findViewById<LinearLayout>(R.id.skype).setVisibleOrGone(!workNumber.isNullOrEmpty())
    }

    private fun attachListeners() {
        // The button text is whatever setupView wrote, so a button with no number yields an empty
        // string and callNumber returns without starting anything.
        requireView().findViewById<Button>(R.id.work_number).setOnClickListener {
            callNumber(requireView().findViewById<Button>(R.id.work_number).text.toString())
        }
        requireView().findViewById<Button>(R.id.corporate_number).setOnClickListener {
            callNumber(requireView().findViewById<Button>(R.id.corporate_number).text.toString())
        }
        requireView().findViewById<LinearLayout>(R.id.skype).setOnClickListener { callSkype() }
    }

    private fun callNumber(number: String?) {
        if (number.isNullOrEmpty()) return
        startActivity(IntentScreen.callIntent(number))
    }

    private fun callSkype() {
        // Reuses the work number shown on its button. With no work number the text is empty and
        // the method returns before building an intent.
        val skype = requireView().findViewById<Button>(R.id.work_number).text.toString()
        if (skype.isEmpty()) return
        startActivity(IntentScreen.skypeCallIntent(skype))
    }

    companion object {
        const val TAG = "call_chooser_dialog"

        private const val WORK_NUMBER = "work_number"
        private const val CORPORATE_NUMBER = "corporate_number"

        /**
         * Stores the numbers in the arguments bundle, which the framework keeps when it recreates
         * the fragment, so setupView can read them again. Either number may be null.
         */
        fun getNewInstance(workNumber: String?, corporateNumber: String?): CallChooserDialog =
            CallChooserDialog()
                .apply {
                    arguments = bundleOf(
                        WORK_NUMBER to workNumber,
                        CORPORATE_NUMBER to corporateNumber
                    )
                }
    }
}
