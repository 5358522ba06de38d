package com.teltenia.mcs.viewers

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.hazard.hazardStatements
import com.teltenia.mcs.hazard.openRow
import com.teltenia.mcs.touch
import com.teltenia.mcs.presentation_layer.screen.faq.faq_detail_main.FaqDetailMainFragment
import com.teltenia.mcs.presentation_layer.screen.ipr.ipr_main.IPRMainFragment
import com.teltenia.mcs.presentation_layer.screen.payroll.PayrollFragment
import com.teltenia.mcs.presentation_layer.screen.pdfview.PDFViewFragment
import com.teltenia.mcs.presentation_layer.screen.webview.WebViewFragment
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Server

/** The shared viewers: an FAQ page, a PDF from the assets, a file from the server in the file web view. */
@RunWith(RobolectricTestRunner::class)
class ViewersTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun ppeHelpOpensAnFaqPage() {
        path.signedIn()
        path.deepLink(DeepLinkScreen.PPE)
        path.awaitFront(IPRMainFragment::class.java)
        path.click(R.id.helpButton)
        path.awaitText("Где получить СИЗ?")
        path.tap("Где получить СИЗ?")
        // All of the activity's fragments are searched, not just the one in front.
        path.waitUntil("the FAQ pages") { (path.activity as FragmentActivity).supportFragmentManager.fragments.any { it is FaqDetailMainFragment } }
        // A substring match, so the answer may be part of a longer text.
        path.waitUntil("the answer") { path.texts().any { "На складе цеха по графику." in it } }
    }

    @Test
    fun hazardCriteriaPdfFromTheAssetsShowsItsPages() {
        path.hazardStatements("Заявки ответственного")
        path.awaitText("Заявка № 12")
        // Statement 12 is listed under the in-work tab, so that tab is opened before its row.
        path.touch("В работе") // statement 12 is in work: its tab
        path.openRow("Заявка № 12")
        // The `?.isShown == true` check treats a not-yet-inflated button as not shown, so the wait
        // goes on instead of failing.
        path.waitUntil("the statement's detail") { path.front()!!.requireView().findViewById<android.view.View>(R.id.riskFAQ)?.isShown == true }
        path.click(R.id.riskFAQ)
        path.awaitFront(PDFViewFragment::class.java)
        // The expected title holds the asset's file name and its page count, here 1.
        path.awaitText("application_zh_criteria.pdf — 1 стр.")
    }

    @Test
    fun aPaySheetDocumentOpensInTheFileWebView() {
        path.signedIn()
        path.deepLink(DeepLinkScreen.PAY_SHEET)
        path.awaitFront(PayrollFragment::class.java)
        path.awaitText("Расчётный листок за ноябрь 2026")
        path.tap("Расчётный листок за ноябрь 2026")
        val viewer = path.awaitFront(WebViewFragment::class.java)
        val page = viewer.requireView().findViewById<WebView>(R.id.webView)
        // The shadow's last loaded URL shows which address the web view was given. The wait ends
        // once it is the document's file address.
        path.waitUntil("the document's address in the web view") { shadowOf(page).lastLoadedUrl == "https://portal.example/files/vacation.pdf" }
    }
}
