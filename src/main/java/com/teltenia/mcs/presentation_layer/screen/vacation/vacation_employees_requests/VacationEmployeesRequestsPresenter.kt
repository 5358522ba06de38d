/*
 * Loads the vacation requests in the background and holds them in one mutable list, which is the
 * screen's state. Each change sends the whole list to the view through viewState. When the list is
 * empty or the load fails, the error panel is shown instead. Tapping a request opens the detail
 * screen with a callback, and the request that the callback returns replaces the old one with the
 * same id.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_employees_requests

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.vacation.VacationRequest
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_detail_request.VacationDetailRequestFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_schedule_main.VacationScheduleMainFragment

@InjectViewState
class VacationEmployeesRequestsPresenter :
    BaseFragmentPresenter<VacationEmployeesRequestsView>() {

    /**
     * Replaced as a whole by loadData and edited in place by onVacationUpdated.
     */
    private var vacationRequests: MutableList<VacationRequest> = mutableListOf()

    init {
        // The load runs once, when the presenter is constructed, not each time a view attaches.
        loadData()
    }

    private fun loadData() {
        viewState.setProgressVisibility(true)
        viewState.setErrorVisibility(false)
        addDisposable(
            threadWrapper {
                val response = vacationManager.loadOnMeVacationRequests()
                // Assigned inside the background block, before the subscriber runs. A null value
                // leaves the list empty.
                vacationRequests = response.value?.toMutableList() ?: mutableListOf()
                return@threadWrapper response
            }.subscribe({ response ->
                viewState.setProgressVisibility(false)
                // A response that failed and one that succeeded with a null value both show the
                // error panel. The server message is used when present, otherwise err_unknown.
                if (response.isSuccessful.not() || response.value == null) {
                    viewState.apply {
                        setError(response.error?.displayMessage ?: getString(R.string.err_unknown))
                        setErrorVisibility(true)
                    }
                    return@subscribe
                }
                onVacationRequestsChanged()
            }, { error ->
                viewState.setProgressVisibility(false)
                viewState.apply {
                    setError(error.localizedMessage ?: getString(R.string.err_unknown))
                    setErrorVisibility(true)
                }
            })
        )
    }

    private fun onVacationRequestsChanged() {
        // The list is sent first, even when empty, so the adapter is cleared before the
        // empty-state message appears.
        viewState.updateRequestsView(vacationRequests)
        if (vacationRequests.isEmpty()) {
            viewState.setError(getString(R.string.err_empty_requests))
            viewState.setErrorVisibility(true)
        } else {
            viewState.setErrorVisibility(false)
        }
    }

    fun onVacationRequestClicked(vacationRequest: VacationRequest) {
        router.navigateTo(
            VacationDetailRequestFragment.getScreen(vacationRequest.code) { updatedRequest ->
                onVacationUpdated(updatedRequest)
            }
        )
    }

    private fun onVacationUpdated(vacationRequest: VacationRequest) {
        // Replaces by id. For example, with [A(id 1), B(id 2)] and an updated B', the list becomes
        // [A, B']. An id not found is simply added.
        vacationRequests.removeAll { it.id == vacationRequest.id }
        vacationRequests.add(vacationRequest)
        onVacationRequestsChanged()
    }

    fun onVacationScheduleButtonClicked() {
        router.navigateTo(VacationScheduleMainFragment.getScreen())
    }
}
