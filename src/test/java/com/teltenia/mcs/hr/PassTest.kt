/*
 * Checks the pass screen together with the phone's card emulation service under Robolectric. NFC
 * is made present and enabled through shadows before the screen opens. The reader is simulated by
 * calling the service's APDU handler directly with hex commands. The same command is sent before
 * and after issuing, so the two answers show whether the pass took effect. The server's pass store
 * shows whether issuing reached the server, including the case of a phone without NFC.
 */
package com.teltenia.mcs.hr

import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcManager
import android.widget.Button
import android.widget.TextView
import com.teltenia.mcs.awaitDialogText
import com.teltenia.mcs.contrastOf
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.domain_layer.service.HostCardEmulatorService
import com.teltenia.mcs.extension.toHex
import com.teltenia.mcs.extension.toHexString
import com.teltenia.mcs.presentation_layer.screen.pass.PassFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNfcAdapter
import org.robolectric.shadows.ShadowDialog
import com.teltenia.mcs.textsOf
import com.teltenia.mcs.touch
import com.teltenia.mcs.assertReadDown
import standin.Server

/** A phone pass issued from the pass screen, then the turnstile's reader talking to the phone. */
@RunWith(RobolectricTestRunner::class)
class PassTest {

    private lateinit var server: Server
    private val hr = HrPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    /** What a reader sends the phone: [apdu] in hex; the phone's answer in hex. */
    private fun reader(apdu: String): String =
        Robolectric.setupService(HostCardEmulatorService::class.java).processCommandApdu(apdu.toHex(), null).toHexString()

    @Test
    fun anIssuedPassIsStoredAndAnswersTheReader() {
        hr.main()
        val app = hr.path.app
        // The package feature, the hardware flag and the adapter's enabled state are all set to
        // true before the pass screen opens.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        Shadow.extract<ShadowNfcAdapter>((app.getSystemService(Context.NFC_SERVICE) as NfcManager).defaultAdapter).setEnabled(true)
        // Asked before any pass exists, the phone must answer with the refusal code.
        assertEquals("no pass: the phone refuses", "6F00", reader("B2000000"))

        hr.openService(DeepLinkScreen.PASS)
        val pass = hr.await(PassFragment::class.java)
        val button = pass.requireView().findViewById<Button>(R.id.btnAction)
        // Waits for the issue label specifically, because the same button shows the delete label
        // once a pass exists.
        hr.path.waitUntil("the issue button") { button.isShown && button.text.toString() == app.getString(R.string.generate_pass) }
        hr.awaitText("Иванов Иван")
        // whose pass, its state, what it means; the action last
        assertReadDown(pass.requireView(), R.id.employeeNameTextView, R.id.tvStatusHeader, R.id.tvStatusHint, R.id.btnAction)
        // what the state means reads on the window
        val hint = pass.requireView().findViewById<TextView>(R.id.tvStatusHint)
        assertEquals(app.getString(R.string.pass_not_active_hint), hint.text.toString())
        // 4.5 is the usual minimum contrast for normal text.
        assertTrue("contrast ${contrastOf(hint)}", contrastOf(hint) >= 4.5)
        touch(button)
        // The button switching to the delete label shows that issuing finished.
        hr.path.waitUntil("the pass issued") { button.isShown && button.text.toString() == app.getString(R.string.delete_pass) }
        hr.path.awaitDialogText("Пропуск выпущен")
        // The confirmation dialog must not contain a bare lowercase "ok" among its texts.
        assertFalse(textsOf(ShadowDialog.getLatestDialog().window!!.decorView).contains("ok"))
        // Exactly one pass must be stored on the server after issuing.
        assertEquals(1, server.store().get("portal.example", "/apiv2/employee/me/pass").asJsonArray.size())

        // The same command sent after issuing must now get the success answer.
        assertEquals("the reader's final check passes", "9000", reader("B2000000"))
    }

    /** A phone without NFC: the pass screen tells so and offers no pass to issue. */
    @Test
    fun aPhoneWithoutNfcIsToldSo() {
        // The hardware is reported absent before sign-in, so the app sees no NFC from the start.
        ShadowNfcAdapter.setNfcHardwareExists(false)
        hr.main()
        hr.openService(DeepLinkScreen.PASS)
        val pass = hr.await(PassFragment::class.java)
        hr.awaitText(hr.path.app.getString(R.string.pass_nfc_error_title))
        assertFalse(pass.requireView().findViewById<Button>(R.id.btnAction).isShown)
        // No pass may have been created on the server.
        assertEquals(0, server.store().get("portal.example", "/apiv2/employee/me/pass").asJsonArray.size())
    }
}
