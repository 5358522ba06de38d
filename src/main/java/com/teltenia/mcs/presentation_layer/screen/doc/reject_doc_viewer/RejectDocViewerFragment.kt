/*
 * Screen that shows decoded text and a back button. getScreen puts a RejectDocViewerNavData into
 * the fragment arguments, and providePresenter reads it back and hands it to the presenter, which
 * decodes it and calls render. The back button only forwards to the presenter, and render only
 * copies docText into the text view.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.reject_doc_viewer

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.databinding.FragmentRejectDocViewerBinding
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor

class RejectDocViewerFragment : BaseVBFragment<FragmentRejectDocViewerBinding>(), RejectDocViewerView {

    @ProvidePresenter
    fun providePresenter(): RejectDocViewerPresenter {
        return RejectDocViewerPresenter(
            arguments?.let {
                // From API 33 the typed getParcelable overload is used. Older releases use the
                // untyped call with a safe cast, so a value of another type becomes null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(NAV_EXTRAS, RejectDocViewerNavData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>(NAV_EXTRAS) as? RejectDocViewerNavData
                }
            } ?: error("Required value was null."),
        )
    }

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentRejectDocViewerBinding =
        FragmentRejectDocViewerBinding::inflate

    override fun getWindowBackgroundColor() = requireContext().getNlmkBackgroundColor()

    @InjectPresenter
    lateinit var presenter: RejectDocViewerPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(contentBinding) {
            backButton.setOnClickListener { presenter.onBackButtonClicked() }
        }
    }

    override fun render(state: RejectDocViewerState) {
        with(contentBinding) {
            rejectDocTv.text = state.docText
        }
    }

    companion object {
        private const val NAV_EXTRAS = "RejectDocViewerFragmentNavExtras"

        /**
         * Builds a Cicerone screen whose fragment carries navData under NAV_EXTRAS, the same key
         * providePresenter reads, so both must stay in sync.
         */
        fun getScreen(navData: RejectDocViewerNavData): FragmentScreen =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment =
                    RejectDocViewerFragment().apply {
                        arguments = bundleOf(NAV_EXTRAS to navData)
                    }
            }
    }
}
