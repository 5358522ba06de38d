/*
 * Gson envelope for certificate-related list responses, with a nullable item list and a count.
 * Five subclasses each fix the item type that Gson deserializes items into.
 */
package com.teltenia.mcs.data_layer.response_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.certificates.CertificateModel
import com.teltenia.mcs.data_layer.model.certificates.CertificateStatusModel
import com.teltenia.mcs.data_layer.model.certificates.address.CertificateAddressModel
import com.teltenia.mcs.data_layer.model.certificates.types.CertificateGroupModel
import com.teltenia.mcs.data_layer.model.certificates.types.CertificateKindModel

/**
 * Deserialize into a subclass, not this generic base, so the item type can be resolved.
 */
sealed class CertificatesResponse<T> {

    @Expose
    @SerializedName("items")
    var items: List<T>? = null

    /**
     * The count comes straight from the JSON and is never compared with items.size.
     */
    @Expose
    @SerializedName("items_count")
    var itemsCount: Int? = null

    override fun toString(): String {
        return "CertificatesResponse(itemsCount=$itemsCount, items=$items)"
    }

    /**
     * Choose the subclass that matches the endpoint: Certificates, Status, Groups, Kinds or
     * Addresses each map items to a different model.
     */
    class Certificates: CertificatesResponse<CertificateModel>()
    class Status: CertificatesResponse<CertificateStatusModel>()
    class Groups: CertificatesResponse<CertificateGroupModel>()
    class Kinds: CertificatesResponse<CertificateKindModel>()
    class Addresses: CertificatesResponse<CertificateAddressModel>()
}
