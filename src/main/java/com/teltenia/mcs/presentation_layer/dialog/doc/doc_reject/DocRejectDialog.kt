/*
 * Shows a bottom sheet listing reject reasons for a document task and passes every user action to
 * DocRejectPresenter, which owns the selection state and sends it back through render.
 * getNewInstance puts the nav data into the fragment arguments, and providePresenter reads it back
 * to build the presenter. onCreateDialog inflates the binding and wires the list and the three
 * buttons, so it must run before any render call uses contentBinding.
 */
package com.teltenia.mcs.presentation_layer.dialog.doc.doc_reject

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.MvpAppCompatDialogFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.DialogDocRejectBinding
import com.teltenia.mcs.presentation_layer.adapter.doc.DocRejectReasonAdapter
import com.teltenia.mcs.presentation_layer.dialog.doc.doc_reject.state.DocRejectReasonState
import com.teltenia.mcs.presentation_layer.dialog.doc.doc_reject.state.DocRejectState
import com.teltenia.mcs.presentation_layer.view_holder.DocRejectReasonViewHolder
import kotlin.LazyThreadSafetyMode

class DocRejectDialog : MvpAppCompatDialogFragment(), DocRejectView, DocRejectReasonViewHolder.Listener {

    companion object {
        /**
         * Keeps the nav data in the arguments bundle so providePresenter can read it, also after
         * the system recreates the fragment.
         */
        fun getNewInstance(navData: DocRejectNavData): DocRejectDialog {
            return DocRejectDialog().apply {
                arguments = bundleOf(
                    NAV_DATA_KEY to navData
                )
            }
        }

        private const val TAG = "doc_reject_dialog"
        private const val NAV_DATA_KEY = "doc_reject_dialog_nav_data"
    }

    private var _contentBinding: DialogDocRejectBinding? = null

    /**
     * Throws if read before onCreateDialog has inflated the layout.
     */
    private val contentBinding: DialogDocRejectBinding
        get() = _contentBinding ?: throw IllegalStateException("Required value was null.")

    private val rejectReasonsAdapter: DocRejectReasonAdapter by lazy(LazyThreadSafetyMode.NONE) {
        DocRejectReasonAdapter(listener = this)
    }

    @InjectPresenter
    lateinit var presenter: DocRejectPresenter

    @ProvidePresenter
    fun providePresenter(): DocRejectPresenter {
        // On API 33 and above the typed getParcelable is used. Older versions read the untyped
        // parcelable and cast it, which gives null on a mismatched type. A missing arguments
        // bundle or key ends in IllegalStateException.
        val navData = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                (bundle.getParcelable(NAV_DATA_KEY, DocRejectNavData::class.java))
            else
                (@Suppress("DEPRECATION")
                (bundle.getParcelable<Parcelable>(NAV_DATA_KEY) as? DocRejectNavData))
        } ?: throw IllegalStateException("Required value was null.")
        return DocRejectPresenter(navData)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _contentBinding = DialogDocRejectBinding.inflate(layoutInflater)
        with(contentBinding.reasonsRv) {
            adapter = rejectReasonsAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        contentBinding.choiceButton.setOnClickListener {
            presenter.onChoiceButtonClicked()
        }
        contentBinding.resetButton.setOnClickListener {
            presenter.onResetClicked()
        }
        contentBinding.otherReasonButton.setOnClickListener {
            presenter.onOtherClicked()
        }

        // The sheet is forced into the expanded state so the whole reason list and the buttons
        // show without dragging.
        return BottomSheetDialog(
            requireContext(), R.style.BottomSheetTextInputDialog
        ).apply {
            setContentView(contentBinding.root)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun hideKeyboard() {
        // nothing
    }

    override fun openCustomTabsView(url: String) {
        // nothing
    }

    override fun openSignInScreen(url: String) {
        // nothing
    }

    override fun showKeyboard(viewId: Int) {
        // nothing
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        // Uses the nullable binding, so a call before the layout exists does nothing. The scroll
        // content becomes INVISIBLE and keeps its size, while the progress view is removed from
        // the layout when hidden.
        _contentBinding?.apply {
            contentScroll.isInvisible = isVisible
            progress.isVisible = isVisible //GONE when false
        }
    }

    override fun render(state: DocRejectState) {
        with(contentBinding) {
            // The adapter gets the presenter's full list each time, and selection changes arrive
            // as new item copies.
            rejectReasonsAdapter.submitList(state.reasons)
            choiceButton.isEnabled = state.isSelectButtonEnabled
            resetButton.isEnabled = state.isResetButtonEnabled
        }
    }

    override fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun dismissDialog() {
        dialog?.dismiss()
    }

    /**
     * Shows the dialog under the fixed TAG.
     */
    fun show(manager: FragmentManager) {
        show(manager, TAG)
    }

    /**
     * Row clicks from the view holder go straight to the presenter, which toggles the selection.
     */
    override fun onClick(item: DocRejectReasonState) {
        presenter.onItemClicked(item)
    }
}
