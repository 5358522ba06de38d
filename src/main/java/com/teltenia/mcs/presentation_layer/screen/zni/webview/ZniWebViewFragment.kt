/*
 * Shows a web page inside the app and signs into it with a cookie. getScreen puts the URL, token
 * and bottom-navigation flag into the fragment arguments. onViewCreated reads them back and sets
 * up either the bottom menu or a toolbar back button. It loads the page only when the URL and
 * token are both non-empty. Before loading, the token is set as an access_token cookie for that
 * URL. ZniWebViewClient keeps http and https links in the WebView and sends every other scheme to
 * an outside app.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseFragment

class ZniWebViewFragment : BaseFragment() {
    override fun getLayoutId(): Int? = R.layout.fragmnet_zni_web_view

    companion object {
        private const val URL_KEY = "url_key"
        private const val TOKEN = "token"
        private const val WITH_BOTTOM_NAV = "with_bottom_nav"

        /**
         * withBottomNav is nullable. A null stored in the bundle reads back as false in
         * onViewCreated, the same as the default.
         */
        fun getScreen(url: String, token: String, withBottomNav: Boolean? = false) =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory) =
                    ZniWebViewFragment().apply {
                        arguments = bundleOf(
                            URL_KEY to url,
                            TOKEN to token,
                            WITH_BOTTOM_NAV to withBottomNav
                        )
                    }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val withBottomNav = arguments?.getBoolean(WITH_BOTTOM_NAV)
        // Only an explicit true shows the bottom menu. False, null or missing arguments get the
        // back button instead.
        if (withBottomNav == true) initBottomMenuVisibility(isVisible = true) else initToolbarBackButton(R.drawable.back_black)
        initToolbar()
        val url = arguments?.getString(URL_KEY)
        val token = arguments?.getString(TOKEN)
        // If either value is null or empty, nothing is loaded and the progress indicator is never
        // switched on.
        if (!url.isNullOrEmpty() && !token.isNullOrEmpty()){
            showInWebView(url, token)
        }
    }

    private fun showInWebView(url: String, token: String) {
        setProgressVisibility(true)
        requireView().findViewById<WebView>(R.id.zniWebView).apply {
            webViewClient = ZniWebViewClient()
            this.settings.loadWithOverviewMode = true

            this.settings.useWideViewPort = true

            this.settings.javaScriptEnabled = true
            this.settings.domStorageEnabled = true

            this.settings.builtInZoomControls = true
            this.settings.displayZoomControls = false
            // This is set before loadUrl so that the first request already carries the cookie.
            CookieManager.getInstance().setCookie(url, "access_token=" + token)
            this.loadUrl(url)
        }
    }

    inner class ZniWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The progress indicator is hidden here only while the fragment is resumed.
            if (isResumed) setProgressVisibility(false)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            request?.url?.toString()?.let { urlString ->
                when {
                    // Returning false lets the WebView load http and https URLs itself.
                    URLUtil.isNetworkUrl(urlString) -> {
                        return false
                    }
                    else -> {
                        // For example, sip:user@host becomes skype:user@host. Other non-network
                        // schemes pass through unchanged.
                        var uri = Uri.parse(urlString)
                        // sip links are handed over to Skype
                        when (uri.scheme) {
                            "sip" -> uri = Uri.parse("skype:${uri.schemeSpecificPart}")
                        }
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // Only the skype scheme gets a fallback. Any other scheme with no
                            // handling app is dropped without notice.
                            when (uri.scheme) {
                                "skype" -> openGooglePlayToDownloadSkype()
                            }
                        }
                        // The load is consumed whether or not an app was started, so the WebView
                        // never tries to open the non-network URL.
                        return true
                    }
                }
            } ?: return false
        }

        private fun openGooglePlayToDownloadSkype() {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.skype.raider")
                )
            )
        }
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor
}
