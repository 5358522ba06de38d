package com.teltenia.mcs.qr

import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.presentation_layer.screen.qr_inspection.QrInspectionFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** Job 61: an equipment place's QR scanned, the inspection confirmed, the confirmation on the server. */
@RunWith(RobolectricTestRunner::class)
class QrInspectionTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun scannedInspectionIsConfirmed() {
        path.scanFrom(DeepLinkScreen.QR_INSPECTION, "TP-01-NAS | Насосная станция")
        path.awaitFront(QrInspectionFragment::class.java)
        path.tap("Подтвердить выполнение")
        path.waitUntil("the personnel number") { path.texts().contains("4512") }
        path.tap("Отправить")
        path.waitUntil("the confirmation on the server") {
            server.store().get("app.company.example", "/mtoir/api/v1/inspection/confirm")?.toString()?.contains("TP-01-NAS") == true
        }
        assertTrue(server.store().get("app.company.example", "/mtoir/api/v1/inspection/confirm").toString().contains("4512"))
        path.awaitText("Сообщить о проблеме")
    }
}
