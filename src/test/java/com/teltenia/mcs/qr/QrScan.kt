package com.teltenia.mcs.qr

import android.Manifest
import com.budiyev.android.codescanner.CodeScannerView
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.scan_qr_code.ScanQrcodeFragment
import org.robolectric.Shadows.shadowOf

/** From the main screen: the QR tile [screen] with the camera allowed, and [text] shown to its scanner. */
fun StartPath.scanFrom(screen: DeepLinkScreen, text: String) {
    signedIn()
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    deepLink(screen)
    val scanner = awaitFront(ScanQrcodeFragment::class.java)
    val view = scanner.requireView().findViewById<CodeScannerView>(R.id.scanner_view)
    waitUntil("the scanner to take the code") { view.scan(text) }
}
