package com.teltenia.mcs.hr

import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import android.widget.Button
import androidx.viewpager.widget.ViewPager
import com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request.CertificateRequestFragment
import com.google.gson.JsonParser
import com.teltenia.mcs.awaitDialogText
import com.teltenia.mcs.night
import com.teltenia.mcs.touch
import com.teltenia.mcs.touchIn
import com.teltenia.mcs.textsOf
import org.junit.Assert.assertEquals
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.teltenia.mcs.R
import com.teltenia.mcs.clickInDialog
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.presentation_layer.screen.certificates.CertificatesFragment
import com.teltenia.mcs.data_layer.model.certificates.CertificateModel
import com.teltenia.mcs.presentation_layer.screen.certificates.certificate_detailed.CertificateDetailedFragment
import com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request.edit.CertificateCreateEditFragment
import com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request.select_type.CertificateSelectTypeFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.Server

/** Certificates. */
@RunWith(RobolectricTestRunner::class)
class CertificatesTest {

    /**
     * Assigned anew in `start` before every test, which is why it is lateinit.
     */
    private lateinit var server: Server
    private val hr = HrPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun myRequestsShowFromTheTile() {
        hr.main()
        hr.openService(DeepLinkScreen.CERTIFICATES)
        hr.await(CertificatesFragment::class.java)
        hr.awaitText("Справка с места работы")
    }

    /** A request awaiting processing opened from my list, its values titled, and cancelled: the server keeps it cancelled. */
    @Test
    fun aRequestOpenedFromMyListIsCancelled() {
        // Gives request ir1 an awaiting status; this test then expects that status on the detail
        // screen and a cancel action on it.
        server.store().put("api.example", "/apiv2/info_request/my/ir1", JsonParser.parseString("""{"status": {"code": "awaiting", "name": "Ожидает обработки"}}"""))
        hr.main()
        hr.openService(DeepLinkScreen.CERTIFICATES)
        val list = hr.await(CertificatesFragment::class.java).presenter
        // The first request is clicked only after the list has loaded, since `first()` on an empty
        // list would throw.
        hr.path.waitUntil("my requests") { (hr.field(list, "certificates") as List<*>).isNotEmpty() }
        list.onCertificateItemClick((hr.field(list, "certificates") as List<*>).first() as CertificateModel)
        val detail = hr.await(CertificateDetailedFragment::class.java).presenter
        // The detail screen's views are read only once its presenter holds the request.
        hr.path.waitUntil("the request read") { hr.field(detail, "certificate") != null }
        val shown = hr.await(CertificateDetailedFragment::class.java).requireView()
        val titles = listOf(R.string.certificate_detail_status, R.string.certificate_detail_kind, R.string.certificates_select_receipt_address)
        // containsAll ignores order and duplicates; on failure the message lists every text shown.
        assertTrue(textsOf(shown).toString(), textsOf(shown).containsAll(titles.map { hr.path.app.getString(it) }))
        // the awaiting status reads on the window, in the light theme and the dark
        val status = shown.findViewById<TextView>(R.id.certificate_status_text_view)
        hr.path.waitUntil("the status") { status.text.toString() == "Ожидает обработки" }
        val night = hr.path.night()
        // In the light theme the status's current text colour is used; in the dark theme,
        // extraLightBlue resolved in the night context is used. Each colour is compared with
        // bgLightColor from its own context.
        listOf(status.context to status.currentTextColor, night to night.getColor(R.color.extraLightBlue)).forEach { (theme, colour) ->
            val contrast = ColorUtils.calculateContrast(colour, theme.getColor(R.color.bgLightColor))
            // 4.5 is the usual minimum contrast ratio for normal-size text.
            assertTrue("contrast $contrast", contrast >= 4.5)
        }
        touchIn(shown, hr.path.app.getString(R.string.to_cancel))
        hr.path.clickInDialog(R.id.confirmButton)
        hr.path.waitUntil("the request cancelled") {
            // A substring match on the serialised list, so the status can sit anywhere in the
            // list's JSON.
            server.store().get("api.example", "/apiv2/info_request/my").toString().contains("canceled")
        }
    }

    /** A rounded selector button's inner button, which shows its words and takes the touches. */
    private fun picker(form: View, id: Int) = form.findViewById<View>(id).findViewById<Button>(R.id.buttonLayout)

    /**
     * Throws if no dialog has been shown or the latest one has no window.
     */
    private fun dialogView() = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * A new request: the second group and its kind picked, then copies and the second address from the list (the
     * request button stays off until the address is picked); sent, the server keeps it among my requests.
     */
    @Test
    fun aNewRequestByGroupAndKindIsSent() {
        server.store().add("api.example", "/apiv2/info_request/addresses", JsonParser.parseString(
            """{"code": "a2", "short": "Бухгалтерия", "full": "Бухгалтерия, каб. 5", "kinds": ["k1", "k2"]}"""))
        hr.main()
        hr.openService(DeepLinkScreen.CERTIFICATES)
        // Calls the presenter directly instead of tapping the create button.
        hr.await(CertificatesFragment::class.java).presenter.onCreateCertificateButtonClick()
        val select = hr.await(CertificateSelectTypeFragment::class.java)
        hr.awaitText("Справки о доходах")
        touchIn(select.requireView(), "Справки о доходах")
        hr.awaitText("Справка 2-НДФЛ")
        touchIn(select.requireView(), "Справка 2-НДФЛ")
        touchIn(select.requireView(), hr.path.app.getString(R.string.select))
        val form = hr.await(CertificateCreateEditFragment::class.java)
        // Fails if either progress bar is visible once the form is idle.
        assertFalse("a spinner shown while idle", form.requireView().findViewById<View>(R.id.pbRequest).isShown || form.requireView().findViewById<View>(R.id.pbCertificateType).isShown)
        hr.path.waitUntil("the addresses") { (hr.field(form.presenter, "receivingAddresses") as List<*>).size == 2 }
        val copies = picker(form.requireView(), R.id.btnSelectCopiesCount)
        val address = picker(form.requireView(), R.id.btnSelectReceivingAddress)
        assertEquals(listOf("Количество экземпляров", "Адрес получения"), listOf(copies.hint.toString(), address.hint.toString()))
        // The pager slides to the form on drawn frames, which aren't drawn here: each wait's round stands for one.
        val pager = hr.await(CertificateRequestFragment::class.java).requireView().findViewById<ViewPager>(R.id.view_pager)
        // Frames aren't drawn here, so each round calls computeScroll to advance the pager by
        // hand. The form has slid in once the copies button's x in the window reaches 0.
        hr.path.waitUntil("the form slid in") { pager.computeScroll(); IntArray(2).also { copies.getLocationInWindow(it) }[0] == 0 }
        touch(copies)
        // Confirms the copies dialog with its preselected count.
        touch(ShadowDialog.getLatestDialog().findViewById<View>(R.id.selectButton))
        val request = form.requireView().findViewById<View>(R.id.btnRequest)
        // The request button is checked before an address is chosen, since it must stay disabled
        // until then.
        assertFalse("no address picked yet", request.isEnabled)
        touch(address)
        hr.path.awaitDialogText("Бухгалтерия, каб. 5")
        touchIn(dialogView(), "Бухгалтерия, каб. 5")
        touchIn(dialogView(), hr.path.app.getString(R.string.choose))
        assertEquals("Бухгалтерия, каб. 5", address.text.toString())
        assertTrue(request.isEnabled)
        touchIn(form.requireView(), hr.path.app.getString(R.string.send))
        hr.path.waitUntil("the request stored") { server.store().get("api.example", "/apiv2/info_request/my").asJsonArray.size() == 2 }
        val list = hr.await(CertificatesFragment::class.java).presenter
        // The new request is recognised by order 2, which the list is expected to give it.
        hr.path.waitUntil("the new request listed") { (hr.field(list, "certificates") as List<*>).any { (it as CertificateModel).order == 2 } }
        // Today's date in day.month.four-digit-year form, which the detail screen is expected to
        // show as the request date.
        val today = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date())
        hr.awaitText("№2,")
        list.onCertificateItemClick((hr.field(list, "certificates") as List<*>).first { (it as CertificateModel).order == 2 } as CertificateModel)
        hr.await(CertificateDetailedFragment::class.java)
        hr.awaitText("Бухгалтерия, каб. 5")
        val shown = hr.path.texts()
        // The number label is trimmed before " 2" is appended, so stray spaces in the string
        // resource don't break the match.
        assertTrue(shown.toString(), hr.path.app.getString(R.string.application_number).trim() + " 2" in shown &&
            today in shown && "Ожидает обработки" in shown)
    }
}
