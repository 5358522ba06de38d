package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both values start null and are written under the keys qrString and qrImage rather than under the
 * property names.
 */
class CertificateRequest {
    @Expose
    @SerializedName("qrString")
    var covidQrCodeDecoded: String? = null

    @Expose
    @SerializedName("qrImage")
    var covidQrImageBase64: String? = null
}
