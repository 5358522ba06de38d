/*
 * Shows one piece of content full screen, chosen by which argument the companion's getScreen
 * factories put in the bundle: a media file, an HTML string or a URL. providePresenter passes
 * those arguments to WebViewPresenter, which decides what to load and drives this fragment through
 * render with WebViewState values. render toggles the progress indicator and sends each state to a
 * WebView, a PDFView or an ImageView. When the URL factory opens the fragment with
 * isFromOrderScreen set, it watches page navigations for payment markers and reports the last
 * status to the parent fragment manager on back.
 */
package com.teltenia.mcs.presentation_layer.screen.webview

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.barteksc.pdfviewer.PDFView
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.FileType
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.food.YookassaPaymentStatus
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import java.io.File
import java.nio.charset.StandardCharsets

class WebViewFragment : BaseFragment(), WebViewView {

    /**
     * Last payment outcome seen in WebView navigation. It stays NONE until a URL with a SUCCESS or
     * ERROR marker loads, and it is sent back only for order-screen openings.
     */
    private var isPaymentSuccess = YookassaPaymentStatus.NONE

    @InjectPresenter
    lateinit var presenter: WebViewPresenter

    /**
     * Each getScreen overload sets only one of these keys, so the other two read as null and the
     * presenter picks its path from the one present.
     */
    @ProvidePresenter
    fun providePresenter() = WebViewPresenter(
        arguments?.getParcelable<MediaFile>(MEDIA_FILE),
        arguments?.getString(HTML),
        arguments?.getString(URL)
    )

    override fun getLayoutId(): Int? {
        return R.layout.fragment_webview
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        // True for media-file and HTML openings, which carry no URL argument; the URL factory
        // makes this false.
        initBottomMenuVisibility(arguments?.getString(URL) == null)
        initToolbarBackButton(R.drawable.back) { onBackButtonClick() }
    }

    private fun onBackButtonClick(): Boolean {
        arguments?.let {
            if (it.getBoolean(IS_FROM_ORDER_SCREEN)) {
                // The result goes to the parent fragment manager under PAYMENT_STATUS_LISTENER_KEY
                // before navigating back, with the enum stored under PAYMENT_STATUS.
                parentFragmentManager.setFragmentResult(
                    PAYMENT_STATUS_LISTENER_KEY,
                    bundleOf(PAYMENT_STATUS to isPaymentSuccess)
                )
            }
        }
        requireActivity().onBackPressedDispatcher.onBackPressed()
        onBackPressed()
        return true
    }

    /**
     * Every state except LoadingState hides the progress indicator before it shows content or a
     * message.
     */
    override fun render(state: WebViewState) {
        when (state) {
            is WebViewState.HtmlState -> {
                setProgressVisibility(false)
                showAsHtml(state.html)
            }
            is WebViewState.LoadingState -> {
                setProgressVisibility(true)
            }
            is WebViewState.UrlLoadState -> {
                setProgressVisibility(false)
                showInWebView(state.url)
            }
            is WebViewState.FileLoadedState -> {
                setProgressVisibility(false)
                showFile(state.file, state.fileType)
            }
            is WebViewState.FileErrorState -> {
                setProgressVisibility(false)
                showMessage(state.errorMessage)
            }
        }
    }

    /**
     * Only PDF and IMAGE have a viewer here, so any other type ends with progress hidden and
     * nothing shown.
     */
    private fun showFile(file: File, fileType: FileType) {
        when (fileType) {
            FileType.PDF -> loadUrlInPdfView(file)
            FileType.IMAGE -> loadUrlInImageView(file)
            else -> {
                // other file types are not displayed
            }
        }
    }

    private fun showInWebView(url: String?) {
        rootView.findViewById<WebView>(R.id.webView).setVisibleOrGone(true)
        rootView.findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        url?.let {
            rootView.findViewById<WebView>(R.id.webView).loadUrl(url)
            // The client watches navigations inside the loaded page, such as payment redirects.
            rootView.findViewById<WebView>(R.id.webView).webViewClient =
                object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest,
                    ): Boolean {
                        // SUCCESS is tested first, so a URL containing both markers counts as
                        // success. A URL with neither marker leaves the previous status unchanged.
                        if (request.url.toString().contains(YookassaPaymentStatus.SUCCESS.textInUrl)) {
                            isPaymentSuccess = YookassaPaymentStatus.SUCCESS
                        } else if (request.url.toString().contains(YookassaPaymentStatus.ERROR.textInUrl)) {
                            isPaymentSuccess = YookassaPaymentStatus.ERROR
                        }
                        // Returning false lets the WebView load the URL itself, so the override
                        // only observes.
                        return false
                    }
                }
        }
    }

    private fun showAsHtml(html: String) {
        rootView.findViewById<WebView>(R.id.webView).setVisibleOrGone(true)
        // A plain client is used here, so HTML content gets no payment tracking.
        rootView.findViewById<WebView>(R.id.webView).webViewClient = WebViewClient()
        rootView.findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        rootView.findViewById<WebView>(R.id.webView).loadData(
            html,
            "text/html",
            StandardCharsets.UTF_8.name()
        )
    }

    private fun loadUrlInPdfView(file: File) {
        rootView.findViewById<PDFView>(R.id.pdfView).setVisibleOrGone(true)
        // Zoom is limited to the range 1x to 15x.
        rootView.findViewById<PDFView>(R.id.pdfView).minZoom = 1f
        rootView.findViewById<PDFView>(R.id.pdfView).maxZoom = 15f
        rootView.findViewById<PDFView>(R.id.pdfView).fromFile(file).load()
    }

    private fun loadUrlInImageView(file: File) {
        rootView.findViewById<ImageView>(R.id.imageView).setVisibleOrGone(true)
        // The image is loaded through the shared photo manager from the cached file's absolute
        // path.
        App.photoManager.loadImage(
            LoadPhotoConfig(file.absolutePath),
            rootView.rootView.findViewById<ImageView>(R.id.imageView)
        )
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor

    companion object {

        const val PAYMENT_STATUS = "payment_status"
        private const val MEDIA_FILE = "mediaFile"
        private const val HTML = "html"
        private const val URL = "url"
        private const val IS_FROM_ORDER_SCREEN = "is_from_order_screen"
        const val PAYMENT_STATUS_LISTENER_KEY = "payment_status_listener_key"

        /**
         * The presenter downloads a file of known type and opens the file's full URL in the
         * WebView when the type is UNKNOWN.
         */
        fun getScreen(mediaFile: MediaFile): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment =
                WebViewFragment().apply {
                    arguments = bundleOf(MEDIA_FILE to mediaFile)
                }
        }

        /**
         * The string is stored under the HTML key, so the presenter always renders it as HTML
         * content.
         */
        fun getScreen(htmlOrUrl: String?): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment =
                WebViewFragment().apply {
                    arguments = bundleOf(HTML to htmlOrUrl)
                }
        }

        /**
         * Only this factory sets URL and the order-screen flag. With the flag true, back
         * navigation reports the payment status.
         */
        fun getScreen(url: String?, isFromOrderScreen: Boolean = false): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment =
                WebViewFragment().apply {
                    arguments = bundleOf(URL to url, IS_FROM_ORDER_SCREEN to isFromOrderScreen)
                }
        }
    }
}
