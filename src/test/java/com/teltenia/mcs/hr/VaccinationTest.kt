package com.teltenia.mcs.hr

import android.Manifest
import com.budiyev.android.codescanner.CodeScannerView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.presentation_layer.dialog.vaccination_file_picker_dialog.VaccinationFilePickerDialog
import com.teltenia.mcs.presentation_layer.screen.vaccination.VaccinationFragment
import com.teltenia.mcs.presentation_layer.screen.vaccination.vaccination_qr_scanner.VaccinationQrScannerFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Server

/** The vaccination certificate's status, then its upload by scanning the certificate's QR code. */
@RunWith(RobolectricTestRunner::class)
class VaccinationTest {

    private lateinit var server: Server
    private val hr = HrPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { hr.path.close(); server.stop() }

    @Test
    fun statusShowsAndAScannedQrUploadsTheCertificate() {
        hr.main()
        // Granted before the service opens, so the scanner reached later can use the camera.
        shadowOf(hr.path.app).grantPermissions(Manifest.permission.CAMERA)
        hr.openService(DeepLinkScreen.VACCINATION)
        val vaccination = hr.await(VaccinationFragment::class.java)
        hr.awaitText("Сертификата нет")
        hr.tapIn(vaccination, hr.path.app.getString(R.string.vaccination_scan))
        val scanner = hr.await(VaccinationQrScannerFragment::class.java)
        val camera = scanner.requireView().findViewById<CodeScannerView>(R.id.scanner_view)
        // The scan is repeated until it reports success, because it can only land once the
        // camera's preview is up.
        hr.path.waitUntil("the camera's preview") { camera.scan("https://portal.example/covid-cert/status/1234") }
        // After a successful scan the scanner hands control back to the vaccination screen.
        hr.await(VaccinationFragment::class.java)
        // The upload is asynchronous, so the store's JSON text is polled rather than read once.
        hr.path.waitUntil("the certificate stored") {
            server.store().get("portal.example", "/apiv2/certificates/covid").toString().contains("\"certificateExists\":true")
        }
        // A size of exactly one means the scan stored a single certificate and no duplicate.
        assertTrue(server.store().get("portal.example", "/apiv2/certificates/covid").asJsonArray.size() == 1)
    }

    /** The file picker open when the screen is made again by the system (as on a turn of the device) still shows. */
    @Test
    fun theFilePickerStillShowsWhenTheScreenIsMadeAgain() {
        hr.main()
        hr.openService(DeepLinkScreen.VACCINATION)
        val vaccination = hr.await(VaccinationFragment::class.java)
        hr.awaitText("Сертификата нет")
        hr.tapIn(vaccination, hr.path.app.getString(R.string.vaccination_add_from_file))
        val picker = hr.await(VaccinationFilePickerDialog::class.java)
        // Recreating the activity drops the old dialog object. The wait therefore needs a
        // different VaccinationFilePickerDialog (`!== picker`) whose dialog is actually showing.
        hr.path.recreate()
        hr.path.waitUntil("the picker shown") { hr.shown().any { it is VaccinationFilePickerDialog && it !== picker && it.dialog?.isShowing == true } }
    }
}
