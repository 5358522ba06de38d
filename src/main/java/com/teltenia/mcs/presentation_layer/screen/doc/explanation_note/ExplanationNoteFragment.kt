/*
 * Shows an HTML note in a WebView inside an MVP fragment. getScreen stores the HTML in the
 * fragment's arguments, and providePresenter reads it back to build the presenter. The presenter
 * then sends a state whose render loads that HTML. The back button only forwards to the presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.explanation_note

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.databinding.FragmentExplanationNoteBinding
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor

class ExplanationNoteFragment : BaseVBFragment<FragmentExplanationNoteBinding>(), ExplanationNoteView {

    companion object {
        private const val HTML_KEY = "explanation_note_html_key"
        private const val SCREEN_KEY: String = "explanation_note_screen_key"

        /**
         * The HTML travels in the arguments Bundle so that it is still there when the system
         * recreates the fragment.
         */
        fun getScreen(noteHtml: String): FragmentScreen =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): ExplanationNoteFragment =
                    ExplanationNoteFragment().apply { arguments = bundleOf(HTML_KEY to noteHtml) }
            }

        val screenKey: String
            get() = SCREEN_KEY
    }

    @InjectPresenter
    lateinit var presenter: ExplanationNotePresenter

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentExplanationNoteBinding =
        FragmentExplanationNoteBinding::inflate

    @ProvidePresenter
    fun providePresenter(): ExplanationNotePresenter {
        // Throws IllegalStateException if the fragment was created without HTML_KEY, for example
        // when it was not built through getScreen.
        val noteHtml = checkNotNull(requireArguments().getString(HTML_KEY))
        return ExplanationNotePresenter(noteHtml)
    }

    override fun getWindowBackgroundColor(): Int = requireContext().getNlmkBackgroundColor()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation is left to the presenter, which exits through its router.
        contentBinding.backButton.setOnClickListener {
            presenter.onBackPressed()
        }
    }

    override fun render(state: ExplanationNoteFragmentState) {
        // With no base or history URL, the string is loaded as UTF-8 HTML.
        contentBinding.noteWebView.loadDataWithBaseURL(
            null,
            state.noteHtml,
            "text/html",
            "utf-8",
            null,
        )
    }
}
