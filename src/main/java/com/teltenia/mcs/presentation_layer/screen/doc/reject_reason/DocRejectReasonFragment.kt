/*
 * Lets the user enter a document rejection reason. The MVP library builds the presenter through
 * providePresenter from the navigation data in the fragment's arguments. The fragment passes back,
 * save and text-change events to that presenter and redraws the text field and save button from
 * each DocRejectReasonState given to render. The fragment should be created through getScreen,
 * which stores the data under the same key that providePresenter reads.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.reject_reason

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
import com.teltenia.mcs.databinding.FragmentDocRejectReasonBinding
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor

/**
 * Free-text reason for rejecting a document. Saving goes on to the code confirmation of the
 * rejection.
 */
class DocRejectReasonFragment : BaseVBFragment<FragmentDocRejectReasonBinding>(),
    DocRejectReasonView {

    /**
     * The arguments must hold a DocRejectReasonNavData under NAV_EXTRAS. Otherwise this throws
     * IllegalStateException before any presenter exists.
     */
    @ProvidePresenter
    fun providePresenter(): DocRejectReasonPresenter {
        return DocRejectReasonPresenter(
            arguments?.let {
                // On API 33 and up the typed getParcelable is used. Older versions use the untyped
                // call with a safe cast, so a value of another type becomes null and reaches the
                // error below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(NAV_EXTRAS, DocRejectReasonNavData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>(NAV_EXTRAS) as? DocRejectReasonNavData
                }
            } ?: error("Required value was null."),
        )
    }

    /**
     * The library assigns this field with the instance from providePresenter, so it must not be
     * read before the presenter is bound.
     */
    @InjectPresenter
    lateinit var presenter: DocRejectReasonPresenter

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentDocRejectReasonBinding =
        FragmentDocRejectReasonBinding::inflate

    override fun getWindowBackgroundColor() = requireContext().getNlmkBackgroundColor()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBottomMenuVisibility(false)

        with(contentBinding) {
            // Save stays disabled until a reason is typed.
            saveButton.isEnabled = false
            // Back and save only notify the presenter; whatever follows a click is decided there.
            backButton.setOnClickListener { presenter.closeScreen() }
            saveButton.setOnClickListener { presenter.onSaveClicked() }
            // Every edit goes to the presenter, which answers through render; that is the only
            // place where the save button can become enabled.
            reasonEditText.doAfterTextChanged { presenter.afterTextEdited(it) }
        }
    }

    /**
     * Views of this fragment are inflated with Theme_Nlmk on top of the host context, so layout
     * attributes resolve against that theme whatever the activity's theme is.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val contextThemeWrapper: Context = ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk)
        return inflater.cloneInContext(contextThemeWrapper)
    }

    override fun render(state: DocRejectReasonState) {
        with(contentBinding) {
            // The text is set only when it differs, so typing does not move the cursor.
            if (reasonEditText.text?.toString().orEmpty() != state.reason) {
                reasonEditText.setText(state.reason)
            }
            // The enabled flag comes only from the state, so the presenter alone decides when
            // saving is allowed.
            saveButton.isEnabled = state.isSaveButtonEnabled
        }
    }

    companion object {
        /**
         * providePresenter reads this same key, so renaming it on one side breaks the other.
         */
        private const val NAV_EXTRAS = "DocRejectReasonFragmentNavExtras"

        /**
         * Each createFragment call ignores the factory and builds a new fragment, with navData put
         * into its arguments as a Parcelable.
         */
        fun getScreen(navData: DocRejectReasonNavData): FragmentScreen =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment =
                    DocRejectReasonFragment().apply {
                        arguments = bundleOf(NAV_EXTRAS to navData)
                    }
            }
    }
}
