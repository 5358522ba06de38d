/*
 * Shows the sign-in page in a WebView and watches its navigation for the redirect back to the app.
 * The page address arrives as an intent extra that SignInScreen writes. When the redirect starts
 * loading, the code taken from its address goes to SignInPresenter, which moves on to the splash
 * screen. Certificate errors from the page are reported in a dialog.
 */
package com.teltenia.mcs.presentation_layer.screen.sign_in

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog

import com.arellomobile.mvp.presenter.InjectPresenter
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseActivity
import com.teltenia.mcs.presentation_layer.base.BaseActivityView

import kotlinx.android.synthetic.main.activity_sign_in.*

class SignInActivity : BaseActivity(), BaseActivityView {
    // AUTH_URL is the extra key that SignInScreen writes and onCreate reads back.
    companion object {
        const val AUTH_URL = "authUrl"

        fun getScreen(authUrl: String?) = SignInScreen(authUrl)
    }

    @InjectPresenter
    lateinit var presenter: SignInPresenter

    override fun getFragmentContainerId() = -1

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_sign_in)

        // JavaScript is switched on for the sign-in page, which is why onCreate carries the lint
        // suppression.
        webView.settings.javaScriptEnabled = true

        webView.webViewClient =
            object : WebViewClient() {
                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    val builder = AlertDialog.Builder(this@SignInActivity)
                    // The text is picked from the error's primary code, and a null error or an
                    // unlisted code falls to the generic text. The question is appended in every
                    // case.
                    val message =
                        when (error?.primaryError) {
                            SslError.SSL_DATE_INVALID -> "Дата действия сертификата не действительна."
                            SslError.SSL_EXPIRED -> "Срок действия сертификата истек."
                            SslError.SSL_IDMISMATCH -> "Несоответствие имени хоста сертификата."
                            SslError.SSL_INVALID -> "Сертификат не действителен."
                            SslError.SSL_NOTYETVALID -> "Сертификат еще не действителен."
                            SslError.SSL_UNTRUSTED -> "Сертификат не является проверенным."
                            else -> "Ошибка SSL сертификата."
                        } + " Вы хотите продолжить?"
                    builder.apply {
                        setTitle("Ошибка SSL сертификата")
                        setMessage(message)
                        setPositiveButton("Ок") { _, _ -> handler?.cancel() }
                        setNegativeButton("Отмена") { _, _ -> handler?.cancel() }
                        val dialog = create()
                        dialog.show()
                    }
                }

                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    super.onPageStarted(view, url, favicon)
                    // The OAuth redirect back to the app carries the authorization code
                    if (url?.startsWith("com.teltenia.mcs") == true) {
                        // The code is everything after the last marker, so
                        // "…oauth2redirect?code=abc" yields abc, and any parameters that follow
                        // stay attached to it. Without the marker an empty code is sent, which
                        // SplashActivity maps to its Logout start mode.
                        var authorizationCode = ""
                        if (url.contains("oauth2redirect?code=")) {
                            authorizationCode = url.substringAfterLast("oauth2redirect?code=")
                        }
                        presenter.onGetAuthorizationCode(authorizationCode)
                    }
                }

                override fun onPageFinished(
                    view: WebView?,
                    url: String?
                ) {
                    super.onPageFinished(view, url)
                }
            }

        // Without the extra nothing is loaded and the WebView stays empty.
        val authUrl = intent?.getStringExtra(AUTH_URL)
        authUrl?.let(webView::loadUrl)
    }
}
