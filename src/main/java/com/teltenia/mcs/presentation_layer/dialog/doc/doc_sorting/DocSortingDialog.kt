/*
 * Shows a bottom sheet with three document sort options, puts a check icon on the current one, and
 * reports the user's pick to a Listener before closing. getNewInstance puts the starting type into
 * the arguments and stores the listener. onCreate reads the type back, and onViewCreated draws the
 * marks and wires the buttons. Each button goes through the delayed dismiss, which hands
 * docSortingType to the listener.
 */
package com.teltenia.mcs.presentation_layer.dialog.doc.doc_sorting

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.os.bundleOf

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.doc.DocSortType
import com.teltenia.mcs.databinding.DialogDocSortingBinding
import com.teltenia.ui.bottom_sheet.NlmkBottomSheetDialogFragment

class DocSortingDialog : NlmkBottomSheetDialogFragment<DialogDocSortingBinding>() {
    override var headerRes: Int? = R.string.sorting
    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> DialogDocSortingBinding =
        DialogDocSortingBinding::inflate
    private var listener: Listener? = null
    /**
     * This stays RECEIPT_DATE when the arguments hold no DocSortType, because the safe cast in
     * onCreate then yields null and the elvis keeps this value.
     */
    private var docSortingType: DocSortType = DocSortType.RECEIPT_DATE

    interface Listener {
        fun onDocSortTypePicked(docSortType: DocSortType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        docSortingType = arguments?.getSerializable(DOC_SORT_TYPE_KEY) as? DocSortType ?: docSortingType
        // The system makes the sheet again without the screen's listener, so it closes at once.
        if (listener == null) super.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The marks are drawn before any click, so the type that was passed in is checked first.
        // For example, NAME shows the icon only on btnByName.
        checkSortingType()
        contentBinding.btnByReceiptDate.setOnClickListener {
            // The field is set before dismiss so that the delayed callback reports this choice.
            // The marks are redrawn so the new check shows during the delay.
            docSortingType = DocSortType.RECEIPT_DATE
            checkSortingType()
            dismiss()
        }
        contentBinding.btnByName.setOnClickListener {
            docSortingType = DocSortType.NAME
            checkSortingType()
            dismiss()
        }
        contentBinding.btnByAcceptedDate.setOnClickListener {
            docSortingType = DocSortType.ACCEPTED_DATE
            checkSortingType()
            dismiss()
        }
    }

    /**
     * At most one button gets the end icon, because docSortingType equals only one of the three
     * constants at a time.
     */
    private fun checkSortingType() {
        contentBinding.btnByReceiptDate.setImageEnd(docSortingType == DocSortType.RECEIPT_DATE)
        contentBinding.btnByName.setImageEnd(docSortingType == DocSortType.NAME)
        contentBinding.btnByAcceptedDate.setImageEnd(docSortingType == DocSortType.ACCEPTED_DATE)
    }

    private fun TextView.setImageEnd(isChecked: Boolean) {
        // A resource id of 0 clears that slot, so unchecked buttons lose their icon and the other
        // three sides stay empty.
        this.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (isChecked) R.drawable.nlmk_ic_success_24 else 0,
            0
        )
    }

    override fun dismiss() {
        // The listener is told DISMISS_DELAY milliseconds after the click. The isAdded check skips
        // both the callback and the close if the fragment has already left its host.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isAdded) return@postDelayed
            listener?.onDocSortTypePicked(docSortingType)
            super.dismissAllowingStateLoss()
        }, DISMISS_DELAY)
    }

    companion object {
        const val TAG = "doc_sorting_dialog"
        private const val DISMISS_DELAY = 300L
        private const val DOC_SORT_TYPE_KEY = "doc_sort_type_key"
        fun getNewInstance(docSortType: DocSortType, listener: Listener): DocSortingDialog {
            val dialog = DocSortingDialog()
            dialog.arguments = bundleOf(DOC_SORT_TYPE_KEY to docSortType)
            dialog.listener = listener
            return dialog
        }
    }
}
