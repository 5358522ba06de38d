/*
 * Shows the ideas guide document in a PDF viewer and redraws itself from the WebViewState values
 * its presenter sends to render. onViewCreated sets up the toolbar, the back button and a menu.
 * The go-to-service menu item is passed on to the presenter. Loading states show the progress
 * indicator, and loaded or failed states hide it before showing the file or a message.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_guide

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.barteksc.pdfviewer.PDFView
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.FileType
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.screen.webview.WebViewState
import java.io.File

class IdeasGuideFragment : BaseFragment(), IdeasGuideView {

    companion object {
        /**
         * Each call builds a new fragment instance, so any earlier state is not carried into the
         * new screen.
         */
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment = IdeasGuideFragment()
        }
    }

    @InjectPresenter
    lateinit var presenter: IdeasGuidePresenter

    override fun getLayoutId(): Int = R.layout.fragment_ideas_guide

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initMenu(R.menu.go_to_service_menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.navGoToService) {
            presenter.onGoToServicesButtonClicked()
        }
        // Returns true for every item, so every menu selection counts as handled even when it is
        // not navGoToService.
        return true
    }

    private fun showFile(file: File, fileType: FileType) {
        // Only PDF files are displayed; for any other type the progress indicator is already
        // hidden and the screen stays blank.
        when (fileType) {
            FileType.PDF -> loadUrlInPdfView(file)
            else -> {}
        }
    }

    override fun render(state: WebViewState) {
        // States other than the three handled here are ignored.
        when (state) {
            is WebViewState.LoadingState -> {
                setProgressVisibility(true)
            }

            is WebViewState.FileLoadedState -> {
                setProgressVisibility(false)
                showFile(state.file, state.fileType)
            }

            is WebViewState.FileErrorState -> {
                setProgressVisibility(false)
                showMessage(state.errorMessage)
            }

            else -> {}
        }
    }


    /**
     * The view is made visible and its zoom range set to 1x through 15x before load is called, so
     * the document opens with those limits.
     */
    private fun loadUrlInPdfView(file: File) {
        rootView.also {
            it.findViewById<PDFView>(R.id.pdfView).setVisibleOrGone(true)
            it.findViewById<PDFView>(R.id.pdfView).minZoom = 1f
            it.findViewById<PDFView>(R.id.pdfView).maxZoom = 15f
            it.findViewById<PDFView>(R.id.pdfView).fromFile(file).load()
        }
    }


}
