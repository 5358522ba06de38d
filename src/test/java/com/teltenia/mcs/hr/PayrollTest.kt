/*
 * Covers the pay sheet screen. A long seeded document list is loaded, and its month and request
 * buttons must still read in order with enough contrast. Requesting the sheet leads into
 * PayrollInfoActivity, where a good server reply shows as the category text. A failing reply shows
 * as a toast that must not expose the request host, with no sheet text shown.
 */
package com.teltenia.mcs.hr

import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.google.gson.JsonParser
import com.teltenia.mcs.assertReadDown
import com.teltenia.mcs.clickInDialog
import com.teltenia.mcs.contrastOf
import com.teltenia.mcs.touch
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.presentation_layer.screen.payroll.PayrollFragment
import com.teltenia.mcs.presentation_layer.screen.payroll_info.PayrollInfoFragment
import com.teltenia.mcs.presentation_layer.screen.payroll_info_activity.PayrollInfoActivity
import org.robolectric.shadows.ShadowToast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** The pay sheet tile, its documents, then the month's pay sheet as the server gives it. */
@RunWith(RobolectricTestRunner::class)
class PayrollTest {

    private lateinit var server: Server
    private val hr = HrPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    /** More documents than the screen holds: the month and the request stay in reach, both by touch. */
    @Test
    fun paySheetTileListsDocumentsAndShowsTheMonthsSheet() {
        (1..12).forEach {
            server.store().add("app.company.example", "/api/v1/mobile/users/paySheet/documents",
                JsonParser.parseString("""{"title": "Справка $it", "file": "/files/vacation.pdf", "fileSize": 1024}"""))
        }
        hr.main()
        hr.openService(DeepLinkScreen.PAY_SHEET)
        val payroll = hr.await(PayrollFragment::class.java)
        val list = payroll.requireView().findViewById<RecyclerView>(R.id.documentsRecyclerView)
        hr.path.waitUntil("the documents") { list.adapter!!.itemCount == 13 }
        // the month above its request, both worded
        assertReadDown(payroll.requireView(), R.id.selectDateButton, R.id.requestButton)
        val buttons = listOf(R.id.selectDateButton, R.id.requestButton).map { payroll.requireView().findViewById<Button>(it) }
        val contrasts = buttons.map { contrastOf(it) }
        // Both labels must be non-blank and each must reach 4.5 contrast; on failure, the message
        // shows the labels and their values.
        assertTrue("${buttons.map { it.text }} $contrasts", buttons.all { it.text.isNotBlank() } && contrasts.all { it >= 4.5 })
        touch(payroll.requireView().findViewById(R.id.selectDateButton))
        // The date dialog's select button accepts whatever month the dialog shows, without
        // changing it.
        hr.path.clickInDialog(R.id.selectButton)
        touch(payroll.requireView().findViewById(R.id.requestButton))
        // The request button starts PayrollInfoActivity, so the following reads go to that
        // activity.
        hr.path.follow(PayrollInfoActivity::class.java)
        hr.path.waitUntil("the pay sheet text") {
            hr.path.activity.findViewById<TextView>(R.id.categoryTextView)?.text?.toString() == "Расчётный листок: к выплате 87000"
        }
        // The info activity must host PayrollInfoFragment.
        assertEquals(PayrollInfoFragment::class.java, hr.await(PayrollInfoFragment::class.java).javaClass)
    }

    /** A month the server has no pay sheet for: the server's error is told in a message and no sheet is shown. */
    @Test
    fun aServerErrorIsToldAndNoSheetShown() {
        // With this route taken out of the store, the pay sheet request fails.
        server.store().remove("app.company.example", "/api/v2/mobile/users/paySheet")
        hr.main()
        hr.openService(DeepLinkScreen.PAY_SHEET)
        val payroll = hr.await(PayrollFragment::class.java)
        // Toasts are cleared after reaching the screen, so only a toast raised by this request is
        // caught.
        ShadowToast.reset()
        hr.clickIn(payroll, R.id.requestButton)
        hr.path.follow(PayrollInfoActivity::class.java)
        hr.path.waitUntil("the error message") { ShadowToast.getTextOfLatestToast() != null }
        // The error message must not contain the request's host name.
        assertFalse(ShadowToast.getTextOfLatestToast(), "app.company.example" in ShadowToast.getTextOfLatestToast())
        // No sheet is shown, so the category text stays empty.
        assertEquals("", hr.path.activity.findViewById<TextView>(R.id.categoryTextView).text.toString())
    }
}
