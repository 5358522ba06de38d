/*
 * Shows a downloaded attachment as a PDF inside a fragment. getScreen stores the file id and mime
 * type in the fragment arguments, and providePresenter reads them back into PdfPresenter. The
 * presenter downloads the file and calls showFile, which renders it in the binding's pdfView. The
 * screen also sets up a toolbar with a back arrow and hides the bottom menu.
 */
package com.teltenia.mcs.presentation_layer.screen.pdf

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.FragmentPdfBinding
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor
import java.io.File

class PdfFragment : BaseVBFragment<FragmentPdfBinding>(), PdfView {

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPdfBinding
        = FragmentPdfBinding::inflate

    companion object {

        private const val FILE_KEY = "file_key"
        private const val MIME_TYPE = "mime_type"

        /**
         * Each call to createFragment returns a new fragment that carries the id and mime type as
         * arguments, so both survive fragment recreation.
         */
        fun getScreen(filed: Int, mimeType: String) = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment {
                return PdfFragment().apply {
                    arguments = bundleOf(
                        FILE_KEY to filed,
                        MIME_TYPE to mimeType
                    )
                }
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: PdfPresenter

    /**
     * Bundle.getInt returns 0 for a missing key, so the id is null only when the fragment has no
     * arguments at all.
     */
    @ProvidePresenter
    fun providePresenter() =
        PdfPresenter(arguments?.getInt(FILE_KEY), arguments?.getString(MIME_TYPE, ""))

    override fun getWindowBackgroundColor(): Int
        = requireContext().getNlmkBackgroundColor()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initBottomMenuVisibility(false)
    }

    override fun showFile(file: File) {
        contentBinding.pdfView.isVisible = true
        // fromFile builds a load request for the local file, and load starts rendering it into the
        // view.
        contentBinding.pdfView.fromFile(file).load()
    }

    fun loadFileInWebView(context: Context, webView: WebView, file: File) {
        val uri: Uri = FileProvider.getUriForFile(
            context,
            context.packageName + ".fileprovider",
            file
        )

        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.allowFileAccess = true
        webSettings.setAllowFileAccessFromFileURLs(true)
        webSettings.setAllowUniversalAccessFromFileURLs(true)
    }

}
