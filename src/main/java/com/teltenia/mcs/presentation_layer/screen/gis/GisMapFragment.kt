/*
 * Shows a web map page inside a WebView, authorised by a token passed in when the screen is
 * created. getScreen stores the token in the fragment arguments, and onViewCreated reads it back
 * and calls showInWebView. showInWebView sets a loading overlay, configures the WebView, replaces
 * all cookies with one token cookie and loads the page. GisMapWebViewClient hides the overlay when
 * the page finishes and closes the screen on a 401. GisMapWebChromeClient answers geolocation
 * prompts. Both the button and a 401 leave through closeScreen, which triggers the activity's back
 * handling.
 */
package com.teltenia.mcs.presentation_layer.screen.gis

import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.BaseFragment

class GisMapFragment : BaseFragment() {

    companion object {

        private const val TOKEN = "token"

        /**
         * The factory argument is ignored. The token travels in the fragment arguments, so it is
         * still there when the system recreates the fragment.
         */
        fun getScreen(token: String) = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment {
                val fragment = GisMapFragment()
                fragment.arguments = bundleOf(
                    TOKEN to token
                )
                return fragment
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_gis_map

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView.findViewById<Button>(R.id.goToServiceButton).setOnClickListener {
            closeScreen()
        }

        // Without a token argument nothing is loaded, and the loading overlay is never shown.
        arguments?.getString(TOKEN)?.let { showInWebView(it) }
    }

    private fun showInWebView(token: String) {
        // The overlay stays up until onPageFinished hides it.
        setLoadingForegroundVisibility(true)

        // The token is put into the cookie as given, with no encoding.
        val cookie = "nlmk_gis_auth_token=${token}; "

        val webView = rootView.findViewById<WebView>(R.id.webView)
        webView.webViewClient = GisMapWebViewClient()
        webView.webChromeClient = GisMapWebChromeClient()

        webView.settings.apply {
            javaScriptEnabled = true
            setJavaScriptCanOpenWindowsAutomatically(true)
            domStorageEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            setLoadWithOverviewMode(true)
            setUseWideViewPort(true)
            builtInZoomControls = true
            displayZoomControls = false
            databaseEnabled = true
        }

        val cookieManager = CookieManager.getInstance()
        // removeAllCookies runs asynchronously. The callback receives whether any cookies were
        // removed, and that value is only logged.
        cookieManager.removeAllCookies {
            Log.d("COOKIES_TAG", "remove all cookies - $it")
        }
        // The cookie is set for the same URL that is loaded next, so the page request can carry
        // the token.
        cookieManager.setCookie("https://mcs.example/mobile/", cookie)


        webView.loadUrl("https://mcs.example/mobile/")
    }

    private fun setLoadingForegroundVisibility(isVisible: Boolean) {
        // The safe call skips the update when the layout has no foregroundLayout view.
        rootView.findViewById<ConstraintLayout>(R.id.foregroundLayout)
            ?.setVisibleOrGone(isVisible)
    }


    private fun closeScreen() {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.onBackPressed()
    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    inner class GisMapWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // If the page finishes while the fragment is not resumed, the overlay stays visible.
            if (isResumed) {
                setLoadingForegroundVisibility(false)
            }
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            if (error?.errorCode == 401) {
                closeScreen()
            }
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            // An unauthorized HTTP response closes the screen.
            if (errorResponse?.statusCode == 401) {
                closeScreen()
            }
            super.onReceivedHttpError(view, request, errorResponse)
        }
    }

    inner class GisMapWebChromeClient : WebChromeClient() {
        override fun onGeolocationPermissionsShowPrompt(
            origin: String?,
            callback: GeolocationPermissions.Callback?
        ) {
            // Grants geolocation to whichever origin asks. retain = false means the grant is not
            // remembered, so later prompts arrive here again.
            callback?.invoke(origin, true, false)
        }
    }

}
