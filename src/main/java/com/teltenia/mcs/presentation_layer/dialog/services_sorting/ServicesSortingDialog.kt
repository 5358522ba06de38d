/*
 * A bottom sheet that lets the user sort services either by category or by name, with a check icon
 * on the current choice. onCreate reads the starting type from the arguments and falls back to
 * CATEGORY. Tapping an option stores the new type, moves the icon and calls dismiss. After a short
 * delay, dismiss hands the type to the listener and closes the sheet. Only getNewInstance sets the
 * listener, as a plain field, so the arguments carry the type but not the listener.
 */
package com.teltenia.mcs.presentation_layer.dialog.services_sorting

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.services.ServiceFilterType
import com.teltenia.mcs.databinding.DialogServicesSortingBinding
import com.teltenia.ui.bottom_sheet.NlmkBottomSheetDialogFragment

class ServicesSortingDialog : NlmkBottomSheetDialogFragment<DialogServicesSortingBinding>() {

    interface Listener {
        fun onServiceFilterTypePicked(serviceFilterType: ServiceFilterType)
    }

    override var headerRes: Int? = R.string.list_sorting

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> DialogServicesSortingBinding = 
        DialogServicesSortingBinding::inflate

    private var serviceFilterType = SERVICE_FILTER_TYPE_DEFAULT
    private var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing or is not a ServiceFilterType, the safe cast gives null and
        // the field keeps CATEGORY.
        serviceFilterType = arguments?.getSerializable(SERVICE_FILTER_TYPE_KEY) as? ServiceFilterType ?: serviceFilterType
        // The system makes the sheet again without the screen's listener, so it closes at once.
        if (listener == null) super.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks the type that came in before any tap.
        checkSortingType()

        contentBinding.btnByCategories.setOnClickListener {
            serviceFilterType = ServiceFilterType.CATEGORY
            // The icon moves before the delayed dismiss, so the new check mark is visible during
            // the 300 ms wait.
            checkSortingType()
            dismiss()
        }

        contentBinding.btnByAlphabet.setOnClickListener {
            serviceFilterType = ServiceFilterType.NAME
            checkSortingType()
            dismiss()
        }
    }

    /**
     * Wraps the context in R.style.Theme_Nlmk, so the content views inflate with that theme
     * layered on the host context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val contextThemeWrapper = ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk)
        return inflater.cloneInContext(contextThemeWrapper)
    }

    private fun checkSortingType() {
        contentBinding.apply {
            btnByCategories.setImageEnd(serviceFilterType == ServiceFilterType.CATEGORY)
            btnByAlphabet.setImageEnd(serviceFilterType == ServiceFilterType.NAME)
        }
    }

    /**
     * A resource id of 0 clears that position, so only the end drawable is ever set or removed.
     */
    private fun TextView.setImageEnd(isChecked: Boolean) =
        setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isChecked) R.drawable.nlmk_ic_success_24 else 0, 0)

    /**
     * This runs on the main looper after DISMISS_DELAY. If the fragment has been removed by then,
     * isAdded is false and both the listener call and the close are skipped. onCreate calls
     * super.dismiss directly, so that path never reaches the listener.
     */
    override fun dismiss() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isAdded) return@postDelayed
            listener?.onServiceFilterTypePicked(serviceFilterType)
            super.dismissAllowingStateLoss()
        }, DISMISS_DELAY)
    }

    companion object {

        private const val DISMISS_DELAY = 300L

        /**
         * Public so that callers can use it as the tag when they show the sheet.
         */
        const val TAG = "services_sorting_dialog"
        private val SERVICE_FILTER_TYPE_DEFAULT = ServiceFilterType.CATEGORY
        private const val SERVICE_FILTER_TYPE_KEY = "service_filter_type_key"

        /**
         * The type goes into the arguments and the listener straight into its field on the new
         * instance. The listener is only called from dismiss.
         */
        fun getNewInstance(serviceFilterType: ServiceFilterType, listener: Listener): ServicesSortingDialog {
            return ServicesSortingDialog().also {
                it.arguments = bundleOf(SERVICE_FILTER_TYPE_KEY to serviceFilterType)
                it.listener = listener
            }
        }
    }
}
