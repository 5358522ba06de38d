/*
 * Reports an equipment defect from a scanned code under Robolectric and checks what the Server
 * stored. Both tests sign in, grant the camera, deep-link to the malfunction requests and go
 * through a new request to the scanner. They hand the scanner a code in the form of a code and a
 * name, then type a message on the form it opens and send it. The first test then waits for the
 * defect on the server. The second presses back on the sent screen and checks that the screen
 * below stays in front.
 */
package com.teltenia.mcs.malfunction

import android.Manifest
import android.widget.EditText
import com.budiyev.android.codescanner.CodeScannerView
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.touch
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.finish_handling_info.FinishHandlingInfoFragment
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.handling_info.HandlingInfoFragment
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.hardware.HardwareMalfunctionFragment
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.requests.MalfunctionRequestsFragment
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.scan_qr_code.ScanQrcodeFragment
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Server

/** A defect reported for a scanned piece of equipment ("code|name"); the defect on the server. */
@RunWith(RobolectricTestRunner::class)
class MalfunctionReportTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun aDefectOfAScannedEquipmentIsStored() {
        path.signedIn()
        // Granted through Robolectric's shadow before the scanner screen opens, so the camera
        // permission is already held when that screen starts.
        shadowOf(path.app).grantPermissions(Manifest.permission.CAMERA)
        path.deepLink(DeepLinkScreen.HARDWARE_MALFUNCTION)
        path.awaitFront(MalfunctionRequestsFragment::class.java)
        path.awaitText("Новая заявка")
        path.tap("Новая заявка")
        path.awaitFront(HardwareMalfunctionFragment::class.java)
        path.click(R.id.scan_button)
        val scanner = path.awaitFront(ScanQrcodeFragment::class.java)
        val view = scanner.requireView().findViewById<CodeScannerView>(R.id.scanner_view)
        // The call to scan returns whether the code was taken, and it is tried again until the
        // scanner view is ready to take it.
        path.waitUntil("the scanner to take the code") { view.scan("TM-07|Насос Н-7") }
        val form = path.awaitFront(HandlingInfoFragment::class.java)
        // Only the part before the bar is awaited; the form shows the equipment by its code.
        path.waitUntil("the equipment's code") { path.texts().contains("TM-07") }
        form.requireView().findViewById<EditText>(R.id.message).setText("Стук в подшипнике")
        path.touch("Отправить")
        path.awaitFront(FinishHandlingInfoFragment::class.java)
        path.awaitText("Форма отправлена")
        path.waitUntil("the defect on the server") {
            // The stored defects are read as one text, and all three parts must be in it: the
            // message, the equipment's code and the personnel number.
            server.store().get("backend.example", "/standin/defects").toString().let { "Стук в подшипнике" in it && "TM-07" in it && "\"PERNR\":\"4512\"" in it }
        }
    }

    /** Back pressed at once on the "form sent" screen: the screen it goes back to stays open. */
    @Test
    fun backOnTheSentScreenKeepsTheScreenBelow() {
        path.signedIn()
        shadowOf(path.app).grantPermissions(Manifest.permission.CAMERA)
        path.deepLink(DeepLinkScreen.HARDWARE_MALFUNCTION)
        path.awaitFront(MalfunctionRequestsFragment::class.java)
        path.awaitText("Новая заявка")
        path.tap("Новая заявка")
        path.awaitFront(HardwareMalfunctionFragment::class.java)
        path.click(R.id.scan_button)
        val scanner = path.awaitFront(ScanQrcodeFragment::class.java)
        val view = scanner.requireView().findViewById<CodeScannerView>(R.id.scanner_view)
        path.waitUntil("the scanner to take the code") { view.scan("TM-07|Насос Н-7") }
        val form = path.awaitFront(HandlingInfoFragment::class.java)
        form.requireView().findViewById<EditText>(R.id.message).setText("Стук в подшипнике")
        path.touch("Отправить")
        path.awaitFront(FinishHandlingInfoFragment::class.java)
        // Pressed as soon as the sent screen is in front, without first waiting for its text, so
        // back comes while that screen may still be starting.
        path.activity.onBackPressed()
        val below = path.awaitFront(HardwareMalfunctionFragment::class.java)
        var ticks = 0
        // The condition turns true on its 31st check, so the wait runs for that many checks and
        // the front screen has time to change on its own.
        path.waitUntil("three seconds") { ++ticks > 30 }
        // The same instance must still be in front; a new screen of the same class would fail
        // this.
        assertSame(below, path.front())
    }
}
