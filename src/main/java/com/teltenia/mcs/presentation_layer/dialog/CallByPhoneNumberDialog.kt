/*
 * A bottom sheet fragment that shows a title and a button labelled with a phone number; tapping
 * the button starts a call intent. The title and number travel in the fragment arguments set by
 * getNewInstance, so they are kept when the fragment is recreated. onViewCreated reads them,
 * formats the number for the default locale's country and puts it on the button. makeCall then
 * reads the number back from the button text, not from the arguments.
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.DialogHotLineBinding
import com.teltenia.mcs.presentation_layer.routing.IntentScreen
import com.teltenia.ui.bottom_sheet.NlmkBottomSheetDialogFragment
import java.util.Locale

class CallByPhoneNumberDialog : NlmkBottomSheetDialogFragment<DialogHotLineBinding>() {

    companion object {
        const val TAG = "call_by_phone_number_dialog"

        fun getNewInstance(title: String?, phoneNumber: String?) = CallByPhoneNumberDialog().apply {
            arguments = bundleOf(TITLE_KEY to title, PHONE_NUMBER_KEY to phoneNumber)
        }

        private const val TITLE_KEY = "title_key"
        private const val PHONE_NUMBER_KEY = "phone_number_key"
    }

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> DialogHotLineBinding =
        DialogHotLineBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(arguments?.getString(TITLE_KEY))
        setButtonText()

        contentBinding.btnPhoneNumber.setOnClickListener {
            makeCall()
        }
    }

    /**
     * Inflates the sheet's views with R.style.Theme_Nlmk layered over the host context, so the
     * binding's layout uses that theme.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return super.onGetLayoutInflater(savedInstanceState)
            .cloneInContext(
                ContextThemeWrapper(
                    requireContext(),
                    R.style.Theme_Nlmk
                )
            )
    }

    private fun setButtonText() {
        // formatNumber returns null when the number can't be formatted. The raw number is then
        // shown instead.
        val formattedPhoneNumber = PhoneNumberUtils.formatNumber(
            arguments?.getString(PHONE_NUMBER_KEY),
            Locale.getDefault().country
        ) ?: arguments?.getString(PHONE_NUMBER_KEY)
        contentBinding.btnPhoneNumber.text = formattedPhoneNumber
    }

    private fun makeCall() {
        // The dialled number is the displayed, possibly formatted text. When the arguments hold no
        // number, the button text is empty and no call starts.
        val phoneNumber = contentBinding.btnPhoneNumber.text.toString()
        if (phoneNumber.isEmpty()) return
        startActivity(IntentScreen.callIntent(phoneNumber))
    }
}
