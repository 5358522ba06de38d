/*
 * Loads the user's certificates from certificatesManager page by page, keeps the merged list, and
 * pushes the whole list plus loading and error states to CertificatesView. The first attach loads
 * page one and registers for change events; onDestroy unregisters. isLoading stops requests from
 * overlapping. lastResponseItemsCount decides whether paging continues: a full page of
 * REQUEST_ITEMS_LIMIT allows another request, and a shorter one ends paging.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.certificates.CertificateModel
import com.teltenia.mcs.domain_layer.manager.certificates_manager.CertificatesChangeListener
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.screen.certificates.certificate_detailed.CertificateDetailedFragment
import com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request.CertificateRequestFragment

@InjectViewState
class CertificatesPresenter : BasePresenter<CertificatesView>(), CertificatesChangeListener {
    companion object {
        /**
         * Serves as both the page size sent to the manager and the full-page size that keeps
         * paging going.
         */
        private const val REQUEST_ITEMS_LIMIT = 20
    }

    /**
     * Replaced as a whole on a first-page load and on change events; later pages are appended to
     * it.
     */
    private var certificates = mutableListOf<CertificateModel>()
    /**
     * Reset to 0 by loadFirstPage and not changed when the first page fails, so paging stays off
     * until a load succeeds.
     */
    private var lastResponseItemsCount = 0
    /**
     * Set in doOnSubscribe and cleared in doAfterTerminate for both requests, so it is true
     * exactly while a request is running.
     */
    private var isLoading = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadFirstPage()
        certificatesManager.registerListener(this)
    }

    override fun onDestroy() {
        certificatesManager.unregisterListener(this)
        super.onDestroy()
    }

    override fun onCertificateChanged(certificate: CertificateModel) {
        // Every item whose code matches is replaced. If none matches, the list keeps its contents
        // but is still pushed to the view.
        certificates = certificates.map { certificateItem ->
            if (certificateItem.code == certificate.code) {
                certificate
            } else {
                certificateItem
            }
        }.toMutableList()
        viewState.setCertificates(certificates)
    }

    override fun onCertificateCreated(certificate: CertificateModel) {
        // Added here only when the last response was shorter than a full page. For example, after
        // 7 items (7 < 20) the new item is appended. After a full page of 20 it is not added,
        // since paging can still go on. After a failed first load the count is 0, so the item is
        // appended.
        if (lastResponseItemsCount < REQUEST_ITEMS_LIMIT) {
            certificates.add(certificate)
            viewState.setCertificates(certificates)
        }
    }

    fun loadFirstPage() {
        // When a request is running this does nothing, so a refresh during paging is dropped.
        if (!isLoading) {
            lastResponseItemsCount = 0
            certificates.clear()
            // Pushes the emptied list so the old rows disappear before the reload.
            viewState.setCertificates(certificates)
            loadMyCertificates()
        }
    }

    private fun loadMyCertificates() {
        addDisposable(
                threadWrapper { certificatesManager.getAllMyCertificates(REQUEST_ITEMS_LIMIT) }
                        .doOnSubscribe {
                            viewState.setErrorVisibility(false)
                            viewState.setProgressVisibility(true)
                            isLoading = true
                        }
                        .doAfterTerminate {
                            isLoading = false
                            viewState.setProgressVisibility(false)
                        }
                        .subscribe({ response ->
                            if (response.isSuccessful && !response.value.isNullOrEmpty()) {
                                certificates = response.value.toMutableList()
                                lastResponseItemsCount = certificates.size
                                viewState.setCertificates(certificates)
                            } else {
                                // AppExtendedError supplies its message; every other error type
                                // supplies displayMessage.
                                val errorText: String? = when (response.error) {
                                    is ApiError.AppExtendedError -> response.error?.message
                                    else -> response.error?.displayMessage
                                }
                                viewState.showError(
                                        if (errorText.isNullOrEmpty()) {
                                            getString(R.string.certificates_list_empty)
                                        } else {
                                            errorText
                                        }
                                )
                                viewState.setErrorVisibility(true)
                            }
                        }, { throwable ->
                            viewState.showError(
                                    throwable.message ?: getString(R.string.err_unknown)
                            )
                            viewState.setErrorVisibility(true)
                        })
        )
    }

    private fun updateMyCertificates() {
        addDisposable(
                threadWrapper {
                    // The offset is the current list size. With 20 items loaded, this asks for up
                    // to 20 more starting at index 20.
                    certificatesManager.getAllMyCertificates(REQUEST_ITEMS_LIMIT, certificates.size)
                }
                        .doOnSubscribe {
                            isLoading = true
                            viewState.setErrorVisibility(false)
                            viewState.setPaginationLoadingVisibility(true)
                        }
                        .doAfterTerminate {
                            isLoading = false
                            viewState.setPaginationLoadingVisibility(false)
                        }
                        .subscribe({ response ->
                            if (response.isSuccessful && response.value != null) {
                                certificates.addAll(response.value)
                                // A short page ends paging. For example, 7 items means 7 != 20, so
                                // onScrolledToLastItem stops requesting; an empty page gives 0 and
                                // also stops.
                                lastResponseItemsCount = response.value.size
                                viewState.setCertificates(certificates)
                            } else {
                                // Only the error text is set here and the error container is not
                                // shown, so the list already loaded stays on screen.
                                viewState.showError(
                                        response.error?.displayMessage
                                                ?: getString(R.string.err_unknown)
                                )
                            }
                        }, { throwable ->
                            viewState.showError(throwable.message ?: getString(R.string.err_unknown))
                        })
        )
    }

    fun onSwipeRefresh() {
        loadFirstPage()
    }

    fun onScrolledToLastItem() {
        // Paging runs only when idle and the last page was exactly full. For example, a last page
        // of 20 loads more, while 19 or 0 does not.
        if (!isLoading && lastResponseItemsCount == REQUEST_ITEMS_LIMIT) {
            updateMyCertificates()
        }
    }

    fun onCertificateItemClick(certificate: CertificateModel) {
        router.navigateTo(CertificateDetailedFragment.showCertificate(certificate.code))
    }

    fun onCreateCertificateButtonClick() {
        router.navigateTo(CertificateRequestFragment.getScreen())
    }
}
