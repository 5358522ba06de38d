/*
 * Implements CertificatesManager on top of CertificatesApi. Each method makes one api call and
 * checks that the call succeeded and returned a body. It then wraps the body's items in a new
 * Retrofit success Response, or wraps the call's error. Create, edit and cancel also post the
 * returned certificate to registered listeners through a main-looper Handler. Those callbacks
 * therefore run later, on the main thread, after the method has returned. The listener list is the
 * only mutable state shared between the register methods and those posted notifications.
 */
package com.teltenia.mcs.domain_layer.manager.certificates_manager

import android.os.Handler
import android.os.Looper
import com.teltenia.mcs.data_layer.model.certificates.CertificateModel
import com.teltenia.mcs.data_layer.model.certificates.CertificateStatusModel
import com.teltenia.mcs.data_layer.model.certificates.address.CertificateAddressModel
import com.teltenia.mcs.data_layer.model.certificates.types.CertificateGroupModel
import com.teltenia.mcs.data_layer.model.certificates.types.CertificateKindModel
import com.teltenia.mcs.domain_layer.network.api.CertificatesApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import retrofit2.Response

class CertificatesManagerImpl(
    private val api: CertificatesApi
) : CertificatesManager {

    override fun getAllMyCertificates(
        limit: Int?,
        offset: Int?
    ): ApiResponse<List<CertificateModel>> {
        // Only the CERTIFICATE_FIELDS field list is requested, sorted by ORDER, and limit and
        // offset are passed through unchanged, including null.
        val certificates = api.getAllMyCertificates(
            limit,
            offset,
            CERTIFICATE_FIELDS,
            ORDER
        )
        // A successful reply with a body is unwrapped to its items list as it stands. Any other
        // reply is wrapped from the reply's error.
        return if (certificates.isSuccessful() && certificates.value != null)
            ApiResponse(Response.success(certificates.value!!.items))
        else ApiResponse(certificates.error)
    }

    override fun getCertificateByCode(code: String): ApiResponse<CertificateModel> {
        val certificate = api.getCertificate(code)
        // If itemsCount is null, checkNotNull throws IllegalStateException instead of taking the
        // error branch. A count of 0 takes the error branch. A positive count returns the first
        // item, or null when items is null.
        return if (certificate.isSuccessful() && certificate.value != null &&
            checkNotNull(certificate.value!!.itemsCount) > 0
        ) ApiResponse(Response.success(certificate.value!!.items?.get(0)))
        else ApiResponse(certificate.error)
    }

    override fun createCertificateRequest(
        kindCode: String,
        addressCode: String,
        count: String,
        fields: Map<String, String>
    ): ApiResponse<CertificateStatusModel> {
        // The fixed keys go in first so that putAll below can override them from fields. For
        // example, fields of {count=2} replaces the count argument.
        val requestParams = mutableMapOf<String, String>(
            Pair(KIND_CODE_KEY,kindCode),
            Pair(ADDRESS_CODE_KEY,addressCode),
            Pair(COUNT_KEY,count)
        )
        requestParams.putAll(fields)
        val requestBody = api.createCertificateRequest(requestParams)
        // Success requires a successful reply whose items list is non-empty. The first item is
        // then taken as the status of this request.
        return if (requestBody.isSuccessful() && requestBody.value != null &&
            requestBody.value!!.items != null && requestBody.value!!.items!!.isNotEmpty()) {
            val body = requestBody.value!!.items!![0]
            // Create listeners are notified only when both the status and its certificate are
            // non-null. The success response is returned either way.
            body?.certificate?.let { triggerAllCreateListeners(it) }
            ApiResponse(Response.success(body))
        } else ApiResponse(requestBody.error)
    }

    override fun editCertificateRequest(
        certificateCode: String,
        kindCode: String,
        addressCode: String,
        count: String,
        fields: Map<String, String>
    ): ApiResponse<CertificateStatusModel> {
        val requestParams = mutableMapOf<String, String>(
            Pair(KIND_CODE_KEY,kindCode),
            Pair(ADDRESS_CODE_KEY,addressCode),
            Pair(COUNT_KEY,count)
        )
        requestParams.putAll(fields)
        val requestBody = api.editCertificateRequest(certificateCode, requestParams)
        return if (requestBody.isSuccessful() && requestBody.value != null &&
            requestBody.value!!.items != null && requestBody.value!!.items!!.isNotEmpty()) {
            val body = requestBody.value!!.items!![0]
            // An edit notifies change listeners rather than create listeners, following the same
            // null rules as creation.
            body?.certificate?.let { triggerAllChangeListeners(it) }
            ApiResponse(Response.success(body))
        } else ApiResponse(requestBody.error)
    }

    override fun cancelCertificateRequest(code: String): ApiResponse<CertificateStatusModel> {
        val requestBody = api.cancelCertificateRequest(code)
        return if (requestBody.isSuccessful() && requestBody.value != null &&
            requestBody.value!!.items != null && requestBody.value!!.items!!.isNotEmpty()) {
            val body = requestBody.value!!.items!![0]
            // A cancellation is reported to listeners as a change.
            body?.certificate?.let { triggerAllChangeListeners(it) }
            ApiResponse(Response.success(body))
        } else ApiResponse(requestBody.error)
    }

    override fun getGroups(): ApiResponse<List<CertificateGroupModel>> {
        val groups = api.getGroups()
        return if (groups.isSuccessful() && groups.value != null)
            ApiResponse(Response.success(groups.value!!.items))
        else ApiResponse(groups.error)
    }

    override fun getTypesByGroupCode(code: String): ApiResponse<List<CertificateKindModel>> {
        val kinds = api.getTypesByGroupCode(code)
        return if (kinds.isSuccessful() && kinds.value != null) {
            ApiResponse(Response.success(kinds.value!!.items))
        } else ApiResponse(kinds.error)
    }

    override fun getTypeByCode(code: String): ApiResponse<CertificateKindModel> {
        val kind = api.getTypeByCode(code)
        // A null itemsCount counts as zero and leads to the error branch. With a positive count,
        // items!! expects the list to be present.
        return if (kind.isSuccessful() && kind.value != null &&
            (kind.value!!.itemsCount ?: 0) > 0) {
            ApiResponse(Response.success(kind.value!!.items!![0]))
        } else ApiResponse(kind.error)
    }

    override fun getAddressesByKindCode(kindCode: String): ApiResponse<List<CertificateAddressModel>> {
        val addresses = api.getAddressesByKindCode(kindCode)
        return if (addresses.isSuccessful() && addresses.value != null) {
            ApiResponse(Response.success(addresses.value!!.items))
        } else ApiResponse(addresses.error)
    }

    /**
     * The list accepts duplicates, so registering the same listener twice produces two callbacks
     * per event.
     */
    override fun registerListener(listener: CertificatesChangeListener) {
        changeListeners.add(listener)
    }

    /**
     * remove drops only the first matching entry and does nothing if the listener was never
     * registered.
     */
    override fun unregisterListener(listener: CertificatesChangeListener) {
        changeListeners.remove(listener)
    }

    /**
     * This plain list is read by the posted notification blocks and changed by the register
     * methods, with no locking between them.
     */
    private val changeListeners: MutableList<CertificatesChangeListener> = mutableListOf()
    /**
     * The handler is bound to the main looper, so every listener callback runs on the main thread.
     */
    private val uiHandler = Handler(Looper.getMainLooper())

    private fun triggerAllCreateListeners(certificate: CertificateModel) {
        // The list is iterated when the posted block runs, so it reflects the listeners registered
        // at that moment, not when the trigger was called.
        uiHandler.post {
            changeListeners.forEach {
                it.onCertificateCreated(certificate)
            }
        }
    }

    private fun triggerAllChangeListeners(certificate: CertificateModel) {
        uiHandler.post {
            changeListeners.forEach {
                it.onCertificateChanged(certificate)
            }
        }
    }

    companion object {
        /**
         * This field list is sent with every getAllMyCertificates call.
         */
        private const val CERTIFICATE_FIELDS = "_id,kind(name),order,dateCreate,status(name,code)"
        /**
         * This is the sort argument for the same call.
         */
        private const val ORDER = "-order"
        /**
         * These are keys in the request map; entries in fields that use these names replace the
         * explicit arguments.
         */
        private const val KIND_CODE_KEY = "kindCode"
        private const val ADDRESS_CODE_KEY = "addressCode"
        private const val COUNT_KEY = "count"
    }
}
