/*
 * Hosts the code-entry step for a document and forwards every user action to
 * DocCodeConfirmationPresenter. The presenter is built from nav data that getScreen puts into the
 * fragment arguments, and the generated binder attaches it. The presenter then drives the screen
 * by calling render, updateCount, setProgressVisibility and the two dialog methods. render copies
 * the state into the widgets, while clicks and text edits go back to the presenter, so what is
 * shown always follows the presenter's state.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.code_confirmation

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.FragmentDocCodeConfirmationBinding
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.dialog.ConfirmationDialog
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor

/**
 * Confirms signing or rejecting a document with the code sent to the user. The code may be entered
 * until the countdown runs out.
 */
class DocCodeConfirmationFragment : BaseVBFragment<FragmentDocCodeConfirmationBinding>(),
    DocCodeConfirmationView {

    /**
     * The arguments must hold a DocCodeConfirmationNavData under NAV_EXTRAS. Otherwise this throws
     * IllegalStateException before any presenter exists.
     */
    @ProvidePresenter
    fun providePresenter(): DocCodeConfirmationPresenter {
        return DocCodeConfirmationPresenter(
            arguments?.let {
                // From API 33 the typed getParcelable is used; older releases fall back to the
                // deprecated untyped call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(NAV_EXTRAS, DocCodeConfirmationNavData::class.java)
                } else {
                    // A stored value of another type becomes null through as?, so it ends in the
                    // same error as a missing one.
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>(NAV_EXTRAS) as? DocCodeConfirmationNavData
                }
            } ?: error("Required value was null."),
        )
    }

    /**
     * Assigned by the generated binder's bind. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: DocCodeConfirmationPresenter

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentDocCodeConfirmationBinding =
        FragmentDocCodeConfirmationBinding::inflate

    override fun getWindowBackgroundColor() = requireContext().getNlmkBackgroundColor()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBottomMenuVisibility(false)

        with(contentBinding) {
            // Until the presenter renders, continue is disabled and there is no rejection document.
            continueButton.isEnabled = false
            showRejectionDoc.setVisibleOrGone(false)
            closeButton.setOnClickListener { presenter.onCloseClicked() }
            showRejectionDoc.setOnClickListener { presenter.onShowRejectionDocClicked() }
            continueButton.setOnClickListener { presenter.onContinueClicked() }
            // Every edit goes to onCodeChanged, including the one caused by render's setText.
            // Because render only calls setText when the text differs, this cannot loop.
            codeEditText.doAfterTextChanged { presenter.onCodeChanged(it) }
        }
    }

    /**
     * Views inflated by this fragment get Theme_Nlmk whatever theme the host activity has.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Wrapping the fragment's context with the theme and cloning the inflater on that context
        // applies the theme to this fragment's views only.
        val contextThemeWrapper: Context = ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk)
        return inflater.cloneInContext(contextThemeWrapper)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        contentBinding.progressLayout.setVisibleOrGone(isVisible)
    }

    override fun render(state: DocCodeConfirmationState) {
        with(contentBinding) {
            // The text is set only when it differs, so typing does not move the cursor.
            if (codeEditText.text?.toString().orEmpty() != state.code) {
                codeEditText.setText(state.code)
            }
            continueButton.isEnabled = state.isConfirmEnabled
            showRejectionDoc.setVisibleOrGone(state.isCodeRequested)
        }
        // The countdown text is redrawn from state on every render. For example, secondsLeft 45
        // becomes the string "45" placed into the seconds-left message.
        updateCount(state.secondsLeft.toString())
    }

    override fun updateCount(count: String) {
        contentBinding.message.text = getString(R.string.doc_code_confirmation_seconds_left, count)
    }

    /**
     * The dialog's callback hands off to presenter.closeScreen, so leaving the screen stays the
     * presenter's decision.
     */
    override fun showTimeExpiredDialog() {
        InfoDialog(
            requireContext(),
            InfoDialog.Status.FAILED,
            message = getString(R.string.doc_code_confirmation_time_expired),
            callback = { presenter.closeScreen() }
        ).show()
    }

    /**
     * Passes the confirm-action, close and cancel strings and the red colour. The trailing lambda
     * calls presenter.closeScreen.
     */
    override fun showCloseDialog() {
        ConfirmationDialog(
            requireContext(),
            getString(R.string.confirm_action),
            getString(R.string.close),
            getString(R.string.cancel),
            R.color.red
        ) { presenter.closeScreen() }.show()
    }

    companion object {
        /**
         * getScreen writes this key and providePresenter reads it back. The two must agree, or the
         * presenter cannot be built.
         */
        private const val NAV_EXTRAS = "DocCodeConfirmationFragmentNavExtras"

        /**
         * The nav data goes into the fragment arguments, which the framework restores with the
         * fragment.
         */
        fun getScreen(navData: DocCodeConfirmationNavData): FragmentScreen =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment =
                    DocCodeConfirmationFragment().apply {
                        // bundleOf stores navData as a Parcelable, which is how providePresenter
                        // reads it back.
                        arguments = bundleOf(NAV_EXTRAS to navData)
                    }
            }
    }
}
