/*
 * Shows a bottom sheet in which the user types a comment and sends a hazard statement back for
 * revision. The fragment builds its view binding in onCreateDialog and passes the typed text to
 * HazardRevisionPresenter when the button is pressed. It also implements the view methods that the
 * presenter calls through its view state, switching between the form, a progress bar and a success
 * panel. The hazard id goes from getInstance through the fragment arguments into providePresenter.
 */
package com.teltenia.mcs.presentation_layer.dialog.hazard_statement.revision

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import com.arellomobile.mvp.MvpAppCompatDialogFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.DialogHazardRevisionBinding
import com.teltenia.mcs.extension.addTextListener
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

class HazardRevisionDialog : MvpAppCompatDialogFragment(), HazardRevisionView {

    /**
     * Set in onCreateDialog and cleared in onDestroyView; every access uses ?. so calls made after
     * clearing do nothing.
     */
    private var dialogBinding: DialogHazardRevisionBinding? = null

    @Suppress("unused")
    @InjectPresenter
    lateinit var presenter: HazardRevisionPresenter

    @Suppress("unused")
    @ProvidePresenter
    fun providePresenter(): HazardRevisionPresenter {
        // Reads the id that getInstance stored; when there are no arguments at all the presenter
        // receives null.
        return HazardRevisionPresenter(arguments?.getInt(HAZARD_STATEMENT_ID_KEY))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialogBinding = DialogHazardRevisionBinding.inflate(layoutInflater)
        // The send button stays enabled only while the comment has a non-whitespace character, so
        // empty or spaces-only text cannot be sent.
        dialogBinding?.commentEditText?.addTextListener {
            dialogBinding?.sendRequestButton?.isEnableButton = !it.isBlank()
        }
        dialogBinding?.sendRequestButton?.setOnClickListener {
            // Passes the current text as typed; progress, result and closing are all driven by the
            // presenter.
            presenter.sendComment(dialogBinding?.commentEditText?.text.toString())
        }
        return BottomSheetDialog(requireContext(), R.style.BottomSheetTextInputDialog).apply {
            // checkNotNull would throw if the binding were missing, but it was assigned just
            // above.
            setContentView(checkNotNull(dialogBinding?.root))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialogBinding = null
    }

    // viewState методы
    override fun hide() {
        dismiss()
    }

    override fun setProgressVisibility(isProgress: Boolean) {
        // While loading, the form becomes INVISIBLE and the progress bar is shown; false reverses
        // this, and the bar becomes GONE.
        dialogBinding?.container?.visibility = when (isProgress) {
            true -> View.INVISIBLE
            else -> View.VISIBLE
        }
        dialogBinding?.progressBar?.visibility = when (isProgress) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    override fun successfulRequest() {
        // Swaps the progress bar for the success panel; the form container is not touched, so it
        // stays as setProgressVisibility left it.
        dialogBinding?.progressBar?.visibility = View.GONE
        dialogBinding?.successfulContainer?.visibility = View.VISIBLE
    }

    override fun showInfoDialog(title: String?, errorMessage: String?, status: InfoDialog.Status) {
        InfoDialog(requireContext(), status, title, errorMessage).show()
    }

    override fun hideKeyboard() {
        // Uses the comment field's window token; if the input method service is absent nothing
        // happens.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(dialogBinding?.commentEditText?.windowToken, 0)
    }

    /**
     * These BaseView actions do nothing in this dialog.
     */
    override fun openCustomTabsView(url: String) {}

    override fun openSignInScreen(url: String) {}

    override fun showKeyboard(viewId: Int) {}

    companion object {
        private const val HAZARD_STATEMENT_ID_KEY = "hazard_statement_id_key"

        /**
         * @param hazardId идентификатор опасного донесения, отправляемого на доработку
         */
        fun getInstance(hazardId: Int?): HazardRevisionDialog {
            // Stores the id in a Bundle because fragment arguments survive re-creation, unlike
            // constructor parameters.
            return HazardRevisionDialog().apply {
                arguments = bundleOf(HAZARD_STATEMENT_ID_KEY to hazardId)
            }
        }
    }
}
