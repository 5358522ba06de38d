/*
 * Shows a PDF bundled in the app's assets. getScreenFromAssets wraps the asset name in FromAssets
 * navigation data and stores it in the fragment arguments. When Moxy asks for the presenter,
 * providePresenter reads that data back and passes it on. The presenter's view state then calls
 * processPDFFromAsset, which loads the asset into the binding's pdfView.
 */
package com.teltenia.mcs.presentation_layer.screen.pdfview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.FragmentWebviewBinding
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment

/**
 * Экран для просмотра PDF документа из assets
 */
class PDFViewFragment : BaseVBFragment<FragmentWebviewBinding>(), PDFViewView {

    companion object {
        private const val NAVIGATION_DATA_EXTRA = "navigationDataExtra"

        /**
         * Returns a navigation screen that builds a new fragment each time the router asks for
         * one; the supplied factory is not used.
         */
        fun getScreenFromAssets(assetName: String): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return PDFViewFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(NAVIGATION_DATA_EXTRA, PDFViewNavigationData.FromAssets(assetName))
                        }
                    }
                }
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: PDFViewPresenter

    @ProvidePresenter
    fun providePresenter(): PDFViewPresenter {
        // Null when the fragment has no arguments or has no data under the key; the presenter then
        // loads nothing.
        val window = arguments?.getParcelable<PDFViewNavigationData>(NAVIGATION_DATA_EXTRA)
        return PDFViewPresenter(window)
    }

    override fun getContentBindingInflate(): Function3<LayoutInflater, ViewGroup?, Boolean, FragmentWebviewBinding>
        = FragmentWebviewBinding::inflate

    @ColorRes
    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        contentBinding.pdfView.visibility = View.VISIBLE
    }

    override fun processPDFFromAsset(assetName: String) {
        // Starts loading and rendering the named asset file into the view.
        contentBinding.pdfView.fromAsset(assetName).load()
    }
}
