/*
 * Runs the screen for creating a certificate request or editing an existing one, and keeps the
 * chosen kind, copies count, receiving address, extra field values and upload state in its own
 * fields. When a certificate is passed in, its kind is loaded by code and handled through the same
 * onTypeSelect path as a user's pick, and then its saved values are filled in. The address prefill
 * waits in onAddressesLoadCallback until loadAddresses delivers the list. Uploads and submission
 * share the EventsHub key "certificateFileUploadedKey", so a submit pressed during an upload is
 * sent once the upload succeeds.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request.edit

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.certificates.CertificateModel
import com.teltenia.mcs.data_layer.model.certificates.address.CertificateAddressModel
import com.teltenia.mcs.data_layer.model.certificates.types.CertificateKindModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.domain_layer.manager.app_review_manager.AppReviewHelper
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.events.EventsHub
import com.teltenia.mcs.presentation_layer.screen.certificates.CertificatesFragment
import java.io.File

@InjectViewState
class CertificateCreateEditPresenter(private val certificate: CertificateModel?) : BasePresenter<CertificateCreateEditView>() {

    /**
     * Deferred action run after a successful address load. fillAddressField sets it, and it resets
     * itself to a no-op after one run.
     */
    private var onAddressesLoadCallback: () -> Unit = {}

    private var receivingAddresses: List<CertificateAddressModel> = emptyList()
    /**
     * Index into receivingAddresses, reset to 0 whenever a new list starts loading.
     */
    private var selectedAddressIndex = 0

    /**
     * Picker options "1" to "10". The string at the selected index is sent as the count, so index
     * 2 sends "3".
     */
    private var copiesCountValues = (1..10).map { it.toString() }
    private var selectedCopiesCountIndex = 0

    private var selectedType: CertificateKindModel? = null
    /**
     * Keeps field codes in insertion order. Codes whose value is empty are removed by
     * addFieldValue rather than stored.
     */
    private var fieldsValues: MutableMap<String, String> = LinkedHashMap()

    /**
     * True from subscription to termination of an upload. onRequestButtonClick reads it to decide
     * whether to defer sending.
     */
    private var isFileUploading = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The cast assumes every payload published under this key is a CertificateKindModel.
        EventsHub.register("onTypeSelect") { onTypeSelect(it as CertificateKindModel) }
        if (certificate != null) {
            showFilledCertificate(certificate)
            viewState.setupEditFragment()
        } else viewState.setupCreateFragment()
    }

    override fun onDestroy() {
        // Removes the listener registered in onFirstViewAttach.
        EventsHub.unregister("onTypeSelect")
        super.onDestroy()
    }

    private fun loadAddresses(typeCode: String) {
        // Clears the previous kind's list and selection before the request, so an old address is
        // not used while the new list loads.
        receivingAddresses = emptyList()
        selectedAddressIndex = 0
        addDisposable(
            threadWrapper {
                certificatesManager.getAddressesByKindCode(typeCode)
            }.doOnSubscribe {
                viewState.setErrorVisibility(false)
                viewState.setAddressesProgressBarVisibility(true)
            }.doAfterTerminate {
                viewState.setAddressesProgressBarVisibility(false)
            }.subscribe(
                { response ->
                    if (response.isSuccessful && !response.value.isNullOrEmpty()) {
                        receivingAddresses = response.value!!
                        // Applies a pending prefill from fillAddressField if one is set; otherwise
                        // it does nothing.
                        onAddressesLoadCallback.invoke()
                    } else {
                        val error = response.error
                        // Extended errors show their description and other errors their
                        // displayMessage. A null or empty result falls back to the generic string.
                        val message = (if (error is ApiError.AppExtendedError) error.description
                            else error?.displayMessage)
                            ?: ""

                        viewState.showMessage(
                            if (message.isNotEmpty()) message
                            else getString(R.string.certificates_addresses_load_failed)
                        )
                    }
                },
                {
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.certificates_addresses_load_failed))
                }
            )
        )
    }

    /**
     * Uploads the file and passes the server's file code to the view under the field's code. A
     * null file does nothing.
     */
    fun onFileSelect(code: String, file: File?) {
        file?.let {
            addDisposable(
                threadWrapper {
                    hrConsultationManager.uploadFile(it)
                }.doOnSubscribe {
                    isFileUploading = true
                }.doAfterTerminate {
                    isFileUploading = false
                }.subscribe(
                    { response ->
                        if (response.isSuccessful && response.value != null) {
                            response.value?.code?.let { fileCode ->
                                viewState.onFileCodeChanged(code, fileCode)
                            }
                            // Wakes a submit deferred by onRequestButtonClick. It is published
                            // even when the response carries no file code.
                            EventsHub.publish("certificateFileUploadedKey")
                        } else {
                            val error = response.error
                            val message = (if (error is ApiError.AppExtendedError) error.description
                                else error?.displayMessage)
                                ?: ""

                            // On failure the deferred submit is dropped and its progress bar
                            // hidden, so the user must press the button again.
                            cancelDeferredRequest()
                            viewState.showMessage(
                                if (message.isNotEmpty()) message
                                else getString(R.string.certificates_file_upload_failed)
                            )
                        }
                    },
                    {
                        cancelDeferredRequest()
                        viewState.showMessage(it.localizedMessage ?: getString(R.string.certificates_file_upload_failed))
                    }
                )
            )
        }
    }

    private fun cancelDeferredRequest() {
        EventsHub.unregister("certificateFileUploadedKey")
        viewState.setRequestProgressBarVisibility(false)
    }

    fun onFileRemove(code: String) {
        viewState.onFileCodeChanged(code, null)
    }

    fun onSelectTypeButtonClick() {
        EventsHub.publish("onForwardToTypeSelectScreen")
    }

    fun onSelectCopiesCountButtonClick() {
        viewState.showPickerDialog(
            copiesCountValues,
            selectedCopiesCountIndex,
            this::onCopiesCountSelect,
            R.string.certificates_select_copies_count
        )
    }

    fun onSelectReceivingAddressButtonClick() {
        if (receivingAddresses.isNotEmpty()) {
            // Shows each address's full text and preselects the current index.
            viewState.showListPickerDialog(
                receivingAddresses.map { it.full.checkFieldForNull() },
                selectedAddressIndex,
                this::onReceivingAddressSelect,
                R.string.certificates_select_receipt_address
            )
        } else {
            // Reached before any list has loaded or after a failed or empty load.
            viewState.showMessage(getString(R.string.certificates_addresses_load_failed))
        }
    }

    fun onRequestButtonClick() {
        // Shown in both paths. It is hidden when createCertificateRequest terminates, or by
        // cancelDeferredRequest if the upload fails.
        viewState.setRequestProgressBarVisibility(true)
        if (!isFileUploading) createCertificateRequest()
        else {
            // Send the request once the pending file upload has finished
            EventsHub.register("certificateFileUploadedKey") {
                createCertificateRequest()
                // Unregisters after sending, so a later upload does not send the request again.
                EventsHub.unregister("certificateFileUploadedKey")
            }
        }
    }

    fun onFieldsFilled(isFilled: Boolean) {
        viewState.setRequestButtonActivity(isFilled)
    }

    fun addFieldValue(code: String, value: String) {
        if (value.isEmpty()) fieldsValues.remove(code)
        else fieldsValues[code] = value
    }

    private fun showFilledCertificate(certificate: CertificateModel) {
        // The kind is loaded first so its additional fields exist before fillFields writes values
        // into them. A missing kind code shows the failure dialog at once.
        val disposable = certificate.kind?.code?.let {
            threadWrapper {
                certificatesManager.getTypeByCode(it)
            }.doOnSubscribe {
                viewState.setErrorVisibility(false)
                viewState.setProgressVisibility(true)
            }.doAfterTerminate {
                viewState.setProgressVisibility(false)
            }.subscribe(
                { response ->
                    if (response.isSuccessful && response.value != null) {
                        // onTypeSelect starts an asynchronous address load, so fillFields may run
                        // before the list arrives; onAddressesLoadCallback covers that gap.
                        onTypeSelect(response.value!!)
                        fillFields(certificate)
                    } else {
                        val error = response.error
                        val message = (if (error is ApiError.AppExtendedError) error.description
                            else error?.displayMessage)
                            ?: ""

                        viewState.showInfoDialog(
                            InfoDialog.Status.FAILED,
                            message = if (message.isNotEmpty()) message
                            else getString(R.string.certificates_type_load_failed)
                        )
                    }
                },
                {
                    viewState.showInfoDialog(
                        InfoDialog.Status.FAILED,
                        message = it.localizedMessage ?: getString(R.string.certificates_type_load_failed)
                    )
                }
            )
        }
        if (disposable != null) addDisposable(disposable)
        else viewState.showInfoDialog(InfoDialog.Status.FAILED, message = getString(R.string.certificates_type_load_failed))
    }

    private fun createCertificateRequest() {
        // Nothing is sent while no kind is selected.
        selectedType?.code?.let { kindCode ->
            addDisposable(
                threadWrapper {
                    // Edit an existing request, otherwise create a new one
                    certificate?.code?.let { code ->
                        val response = certificatesManager.editCertificateRequest(
                            code,
                            kindCode,
                            receivingAddresses[selectedAddressIndex].code ?: "",
                            copiesCountValues[selectedCopiesCountIndex],
                            fieldsValues
                        )

                        // A null edit response falls through to createCertificateRequest below.
                        if (response != null) return@threadWrapper response
                    }
                    certificatesManager.createCertificateRequest(
                        kindCode,
                        receivingAddresses[selectedAddressIndex].code ?: "",
                        copiesCountValues[selectedCopiesCountIndex],
                        fieldsValues
                    )
                }.doAfterTerminate {
                    viewState.setRequestProgressBarVisibility(false)
                }.subscribe(
                    { response ->
                        if (response.isSuccessful && response.value != null) {
                            viewState.showInfoDialog(
                                InfoDialog.Status.SUCCESS,
                                message = response.value?.message,
                                onDismiss = { if (this.certificate?.code == null) AppReviewHelper.triggerRequest() }
                            )
                            // Navigation happens right after the dialog is shown, not when it is
                            // dismissed.
                            router.backTo(CertificatesFragment.getScreen())
                        } else {
                            val error = response.error
                            // Unlike the other handlers there is no default string here: an empty
                            // or missing message is passed to the dialog as null.
                            val message = if (error is ApiError.AppExtendedError) error.description
                                else error?.displayMessage
                            viewState.showInfoDialog(
                                InfoDialog.Status.FAILED,
                                message = message?.takeIf { it.isNotEmpty() }
                            )
                        }
                    },
                    { viewState.showInfoDialog(
                        InfoDialog.Status.FAILED,
                        message = it.localizedMessage ?: getString(R.string.err_unknown)
                    ) }
                )
            )
        }
    }

    private fun onTypeSelect(type: CertificateKindModel) {
        // Picking the kind already selected is ignored, so entered values, count and addresses are
        // kept. A different kind resets them and reloads addresses.
        if (selectedType?.code != type.code) {
            selectedCopiesCountIndex = 0
            selectedType = type
            fieldsValues.clear()
            viewState.setSelectedTypeName(selectedType?.name.checkFieldForNull())
            viewState.setCopiesCountBlockVisibility(true)
            viewState.setAddressesBlockVisibility(true)
            viewState.showAdditionalFields(selectedType?.additional ?: emptyList())
            selectedType?.code?.let { code ->
                loadAddresses(code)
            }
        }
    }

    private fun onCopiesCountSelect(index: Int) {
        selectedCopiesCountIndex = index
        viewState.setSelectedCopiesCountValue(copiesCountValues[index])
    }

    private fun onReceivingAddressSelect(index: Int) {
        selectedAddressIndex = index
        viewState.setSelectedReceivingAddressName(receivingAddresses[selectedAddressIndex].full.checkFieldForNull())
    }

    private fun fillFields(certificate: CertificateModel) {
        // Null entries are dropped before the saved values are handed to the view.
        certificate.fields?.let { viewState.fillAdditionalFields(it.filterNotNull()) }
        certificate.count?.let { fillCopiesCountField(it) }
        certificate.address?.code?.let { fillAddressField(it) }
    }

    /**
     * Only counts present in copiesCountValues are applied. For example, 12 gives index -1, and
     * the previous selection stays.
     */
    private fun fillCopiesCountField(copiesCount: Long) {
        val copiesCountString = copiesCount.toString()
        val index = copiesCountValues.indexOf(copiesCountString)
        if (copiesCountString.isNotEmpty() && index != -1) {
            selectedCopiesCountIndex = index
            viewState.setSelectedCopiesCountValue(copiesCountString)
        }
    }

    private fun fillAddressField(addressCode: String) {
        // Applied right away if addresses are loaded, otherwise once they arrive
        onAddressesLoadCallback = {
            val address = receivingAddresses.find { it.code == addressCode }?.full
            val index = receivingAddresses.indexOfFirst { it.code == addressCode }
            if (address != null && index != -1) {
                selectedAddressIndex = index
                viewState.setSelectedReceivingAddressName(address)
            }
            onAddressesLoadCallback = {}
        }

        if (receivingAddresses.isNotEmpty()) onAddressesLoadCallback.invoke()
    }

}
