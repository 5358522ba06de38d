/*
 * Scan modes whose names are the keys ScanQrcodePresenter routes scanned text by.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.scan_qr_code

enum class ScanQrCodeType{
    QR_WORK,
    QR_INSPECTION
}
