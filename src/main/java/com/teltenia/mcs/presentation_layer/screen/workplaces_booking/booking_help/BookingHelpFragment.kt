/*
 * Shows a help page in a WebView, with a close button and an okay button that both ask the
 * presenter to leave the screen. getScreen puts the parking flag into the fragment's arguments.
 * onViewCreated calls initView, which wires the buttons and sets up the WebView. It also installs
 * a client that toggles the progress bar and shows a toast on errors, then loads one of two help
 * addresses with an Authorization header.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.booking_help

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.BaseFragment

/**
 * isParking picks which help page is loaded. It travels in the arguments, so every screen built
 * by getScreen, and made again by the system, carries the flag it was given.
 */
class BookingHelpFragment : BaseFragment(), BookingHelpView {

    @InjectPresenter
    lateinit var presenter: BookingHelpPresenter

    /**
     * requireArguments throws if the fragment has no arguments. A bundle without the key yields
     * false, which picks the workplaces page.
     */
    private val isParking: Boolean
        get() = requireArguments().getBoolean(IS_PARKING_KEY)

    companion object {
        private const val SCREEN_KEY = "workplaces_booking_help_screen_key"
        private const val IS_PARKING_KEY = "workplaces_booking_help_is_parking_key"
        // Each createFragment call builds a new fragment with the flag in a fresh bundle; the
        // factory argument is not used.
        fun getScreen(isParking: Boolean) = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment =
                BookingHelpFragment().apply { arguments = bundleOf(IS_PARKING_KEY to isParking) }
        }

        fun getScreenKey() = SCREEN_KEY
    }

    override fun getLayoutId() = R.layout.dialog_workplaces_booking_help

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        // Both buttons end the screen through the presenter, which calls exit on its router.
        requireView().findViewById<ImageButton>(R.id.btnClose).setOnClickListener {
            presenter.closeScreen()
        }

        requireView().findViewById<Button>(R.id.btnOkay).setOnClickListener {
            presenter.closeScreen()
        }

        val webView = requireView().findViewById<WebView>(R.id.webView)
        webView.webViewClient = WebViewClient()

        // With a wide viewport the page's own viewport width is used, and overview mode zooms out
        // so the page fits the screen width.
        val webSettings = webView.settings
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true

        // This client replaces the plain one set above. It shows the bar when a page starts and
        // hides it on finish or error.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                setProgressBarVisibility(true)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                setProgressBarVisibility(false)
            }

            // This onReceivedError overload is called for failing subresources as well as the main
            // page. Any such error hides the bar and shows the long toast.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)

                setProgressBarVisibility(false)
                Toast.makeText(
                    webView.context,
                    webView.context.getString(R.string.workplaces_booking_help_load_error),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        if (isParking) {
            // The token is read from the user manager only at this moment, and the header map goes
            // only with this request.
            webView.loadUrl(
                "https://api.example/apiv2${getString(R.string.parking_booking_help_address)}",
                mapOf("Authorization" to "Bearer ${App.appComponent.userManager.oauthToken?.accessToken}")
            )

        }else
            webView.loadUrl(
                "https://api.example/apiv2${getString(R.string.workplaces_booking_help_address)}",
                mapOf("Authorization" to "Bearer ${App.appComponent.userManager.oauthToken?.accessToken}")
            )
    }

    /**
     * WebView callbacks can arrive after the fragment's view is gone. The null check then turns
     * the call into a no-op instead of letting requireView throw.
     */
    fun setProgressBarVisibility(isVisible: Boolean) {
        if (view?.findViewById<ProgressBar>(R.id.pbWebViewLoading) != null) {
            val loadingProgressBar = requireView().findViewById<ProgressBar>(R.id.pbWebViewLoading)
            loadingProgressBar.setVisibleOrGone(isVisible)
        }
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor

}
