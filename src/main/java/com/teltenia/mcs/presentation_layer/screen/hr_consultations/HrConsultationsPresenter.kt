/*
 * Loads the user's HR consultations in pages of 20 and turns each result into a
 * HrConsultationsViewState for the view. loadFirstPage clears the accumulated list and fetches
 * from the start. updateMyHrConsultations appends the next page, using the current list size as
 * the offset. Together, isLoading and lastResponseItemsCount decide whether a scroll-triggered
 * request may start, and both request paths register their subscription through addDisposable.
 * Clicks navigate to the detail screen or the request screen.
 */
package com.teltenia.mcs.presentation_layer.screen.hr_consultations

import android.util.Log

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.hr_consultations.HrConsultationModel
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.screen.hr_consultations.hr_consultation_detailed.HrConsultationDetailedFragment
import com.teltenia.mcs.presentation_layer.screen.hr_consultations.hr_request.HrRequestFragment

@InjectViewState
class HrConsultationsPresenter : BasePresenter<HrConsultationsView>() {
    companion object {
        private const val REQUEST_ITEMS_LIMIT = 20
    }

    /**
     * Accumulates every page in order. Its size serves as the offset for the next request.
     */
    private val hrConsultations = mutableListOf<HrConsultationModel>()
    /**
     * Set when a request starts and cleared in either callback. While it is set, new first loads
     * and next pages are ignored.
     */
    private var isLoading = false

    /**
     * Count of items from the last successful request. When it equals REQUEST_ITEMS_LIMIT, another
     * page may exist.
     */
    private var lastResponseItemsCount = 0

    fun loadFirstPage() {
        if (!isLoading) {
            lastResponseItemsCount = 0
            hrConsultations.clear()
            // Renders the emptied list first, so the old rows disappear before the Loading state.
            viewState.render(HrConsultationsViewState.HrConsultationsLoaded(hrConsultations))
            loadMyHrConsultations()
        }
    }

    private fun loadMyHrConsultations() {
        viewState.render(HrConsultationsViewState.Loading)
        isLoading = true

        val disposable = threadWrapper {
            hrConsultationManager.getMyHrConsultations(REQUEST_ITEMS_LIMIT)
        }.subscribe(
            { response ->
            isLoading = false
            if (response.isSuccessful && response.value != null) {
                hrConsultations.addAll(response.value.toMutableList())
                // The list was just cleared, so its size equals this response's count.
                lastResponseItemsCount = hrConsultations.size
                viewState.render(HrConsultationsViewState.HrConsultationsLoaded(hrConsultations))
            } else {
                val userMessage = response.error?.let { it.displayMessage }
                // A null or empty server message falls back to
                // R.string.hr_consultation_not_requests instead of a generic error.
                val message = if (userMessage != null && userMessage.isNotEmpty()) {
                    userMessage
                } else {
                    getString(R.string.hr_consultation_not_requests)
                }
                viewState.render(HrConsultationsViewState.Error(message))
            }

        }, { throwable ->
            isLoading = false
            Log.e("loadMyHrConsultations", "Error loading HR consultations: ${throwable.localizedMessage}")
            viewState.render(HrConsultationsViewState.Error(throwable.localizedMessage ?: getString(R.string.default_error_message)))
        })

        addDisposable(disposable)
    }

    private fun updateMyHrConsultations() {
        viewState.render(HrConsultationsViewState.HrConsultationsUpdating)
        isLoading = true

        val disposable = threadWrapper {
            // The offset is the number of items already held. After one full page, it asks for 20
            // items starting at offset 20.
            hrConsultationManager.getMyHrConsultations(REQUEST_ITEMS_LIMIT, hrConsultations.size)
        }.subscribe({ response ->
            isLoading = false
            if (response.isSuccessful && response.value != null) {
                hrConsultations.addAll(response.value.toMutableList())
                lastResponseItemsCount = response.value.size
                viewState.render(HrConsultationsViewState.HrConsultationsUpdated(hrConsultations))
            } else {
                // Only a null message falls back to the default text here; an empty displayMessage
                // is passed through unchanged.
                viewState.render(HrConsultationsViewState.Error(response.error?.displayMessage ?: getString(R.string.default_error_message)))
            }

        }, { throwable ->
            isLoading = false
            viewState.render(HrConsultationsViewState.Error(throwable.localizedMessage ?: getString(R.string.default_error_message)))
        })

        addDisposable(disposable)
    }


    fun onSwipeRefresh() {
        loadFirstPage()
    }

    fun onScrolledToLastItem() {
        if (!isLoading) {
            // A short page ends paging. If the first load returns 20 and the next returns 7,
            // lastResponseItemsCount becomes 7 and no further requests start.
            if(lastResponseItemsCount == REQUEST_ITEMS_LIMIT){
                updateMyHrConsultations()
            }
        }
    }

    fun onHrConsultationsItemClick(
        hrConsultation: HrConsultationModel
    ) {
        // Passes only the consultation's code to the detail screen.
        router.navigateToWithHide(HrConsultationDetailedFragment.showHrConsultation(hrConsultation.code))
    }

    fun onCreateHrConsultationsButtonClick() {
        router.navigateTo(HrRequestFragment.screen)
    }
}
