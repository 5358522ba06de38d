/*
 * Runs the QR work-order flow against a new in-process server for each test. scanFrom signs in,
 * allows the camera and hands a code to the scanner. Each test then walks the work screen and
 * checks what the app wrote to the server. Confirming and rejecting both end by polling the
 * server's store until the posted body appears, then matching fields in its JSON text. The third
 * test checks that a code with a dash in its order part never gets past the scanner.
 */
package com.teltenia.mcs.qr

import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.assertReadDown
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.touch
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.scan_qr_code.ScanQrcodeFragment
import com.teltenia.mcs.presentation_layer.screen.qr_work.QrWorkFragment
import com.teltenia.mcs.presentation_layer.screen.qr_work_errors.QrWorkErrorsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** A work order's QR scanned, the work confirmed, the confirmation on the server. */
@RunWith(RobolectricTestRunner::class)
class QrWorkTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun scannedWorkIsConfirmed() {
        // The order part 400123 and the operation part 0010 of this code are what the sent body is
        // later searched for.
        path.scanFrom(DeepLinkScreen.QR_WORK, "400123/0010 Ремонт насоса")
        val screen = path.awaitFront(QrWorkFragment::class.java)
        assertReadDown(screen.requireView(), R.id.order_number, R.id.operation_number, R.id.order_name, R.id.confirm_work, R.id.cant_complete)
        path.touch("Подтвердить выполнение")
        // The personnel number appears on the screen only after the confirm touch, so the layout
        // below is checked after this wait and not before.
        path.waitUntil("the personnel number") { path.texts().contains("4512") }
        assertReadDown(screen.requireView(), R.id.order_name, R.id.status, R.id.personnel_number, R.id.send_data)
        path.touch("Отправить")
        path.waitUntil("the confirmation on the server") {
            // The safe calls make the predicate false instead of throwing while nothing is stored
            // at the confirm path yet, so the wait keeps polling.
            server.store().get("app.company.example", "/mtoir/api/v1/work/confirm")?.toString()?.contains("400123") == true
        }
        val sent = server.store().get("app.company.example", "/mtoir/api/v1/work/confirm").toString()
        // JUnit's message-first overload prints the whole sent JSON when either field is missing.
        assertEquals(sent, true, sent.contains("\"operationNumber\":\"0010\"") && sent.contains("\"employeeTabNumber\":\"4512\""))
    }

    /** The work can't be done: a reason picked, then "Отправить" (below the order's rows) sends the reject with its code. */
    @Test
    fun workIsRejectedWithAReason() {
        path.scanFrom(DeepLinkScreen.QR_WORK, "400123/0010 Ремонт насоса")
        path.awaitFront(QrWorkFragment::class.java)
        path.touch("Невозможно выполнить")
        path.awaitFront(QrWorkErrorsFragment::class.java)
        path.awaitText("Работы не выполнены")
        path.touch("Работы не выполнены")
        path.awaitFront(QrWorkFragment::class.java)
        // The reason picked on the errors screen comes back as text on the work screen, next to
        // the personnel number, before sending is allowed.
        path.waitUntil("the reason and the personnel number") { path.texts().containsAll(listOf("Работы не выполнены", "4512")) }
        path.touch("Отправить")
        path.waitUntil("the reject on the server") {
            server.store().get("app.company.example", "/mtoir/api/v1/work/reject")?.toString()?.contains("400123") == true
        }
        val sent = server.store().get("app.company.example", "/mtoir/api/v1/work/reject").toString()
        // The picked reason goes to the server as its id r1, not as the text that was touched.
        assertEquals(sent, true, sent.contains("\"rejectReasonId\":\"r1\"") && sent.contains("\"employeeTabNumber\":\"4512\""))
    }

    /** A code in the old format (a dash in its order part) is refused on the scanner: no work screen opens. */
    @Test
    fun anOldFormatCodeIsRefused() {
        path.scanFrom(DeepLinkScreen.QR_WORK, "TP-01/0010 Ремонт насоса")
        // The expected text is read from the app's own string resource, so the test follows the
        // app's wording.
        path.awaitText(path.activity.getString(R.string.invalid_qr_code))
        // The refusal leaves the scanner in front; no work screen has replaced it.
        assertTrue(path.front() is ScanQrcodeFragment)
    }
}
