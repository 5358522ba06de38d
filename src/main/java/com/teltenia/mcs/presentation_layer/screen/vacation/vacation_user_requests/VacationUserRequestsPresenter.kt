/*
 * Loads and holds the vacation requests shown by the fragment. For the user's own requests it asks
 * vacationManager. For another employee it uses the employee's schedules, wrapped in a successful
 * ApiResponse so both cases share one result handler. The constructor sets the title and button
 * visibility and starts loading at once. Requests updated on the detail screen replace the stored
 * copy by id, and the list is pushed to the view again.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_user_requests

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.entity.Person
import com.teltenia.mcs.data_layer.model.vacation.VacationRequest
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_calendar.VacationCalendarFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_detail_request.VacationDetailRequestFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_new_request.VacationNewRequestFragment
import retrofit2.Response

@InjectViewState
class VacationUserRequestsPresenter(
    private val employee: Employee?
) : BaseFragmentPresenter<VacationUserRequestsView>() {

    private var user: Person? = null
    /**
     * True for a null employee or one whose personnelNumber equals userManager.myId; that employee
     * gets the own-requests title and the new-request button.
     */
    private val isMyVacationRequest: Boolean =
        employee == null || employee.personnelNumber == userManager.myId
    private var vacationRequests: MutableList<VacationRequest> = mutableListOf()

    /**
     * Runs after the property initializers above, so isMyVacationRequest is already set when the
     * title and button visibility are chosen.
     */
    init {
        val titleId =
            if (isMyVacationRequest) R.string.my_requests
            else R.string.employee_requests
        viewState.setTitle(titleId)

        viewState.setNewRequestButtonVisible(isMyVacationRequest)

        loadData()
    }

    private fun loadData() {
        viewState.setProgressVisibility(true)
        viewState.setErrorVisibility(false)

        val disposable = threadWrapper {
            user = if (isMyVacationRequest) userManager.me.value
            else employee

            if (isMyVacationRequest) {
                // also keeps the response as the block's result while copying its value; a null
                // value becomes an empty list.
                vacationManager.loadMyVacationRequests().also {
                    vacationRequests = it.value.orEmpty().toMutableList()
                }
            } else {
                vacationRequests =
                    employee?.schedules.orEmpty().toMutableList()
                // Response.success makes this branch always successful with a non-null body; an
                // employee without schedules yields an empty list.
                ApiResponse(Response.success(vacationRequests))
            }
        }.subscribe({
            viewState.setProgressVisibility(false)

            // A successful response with a null value is still shown as an error.
            if (it.isSuccessful && it.value != null) {
                onVacationRequestsChanged()
            } else {
                viewState.setError(it.error?.displayMessage ?: getString(R.string.default_error_message))
                viewState.setErrorVisibility(true)
            }
        }, {
            // Handles an exception thrown in the block rather than a failed response.
            viewState.setProgressVisibility(false)
            viewState.setError(it.localizedMessage ?: getString(R.string.default_error_message))
            viewState.setErrorVisibility(true)
        })

        addDisposable(disposable)
    }

    private fun onVacationRequestsChanged() {
        viewState.updateRequestsView(vacationRequests)
    }

    fun onVacationRequestClicked(request: VacationRequest) {
        router.navigateTo(
            VacationDetailRequestFragment.getScreen(
                request.code,
                { updatedRequest -> onVacationUpdated(updatedRequest) }
            )
        )
    }

    private fun onVacationUpdated(updatedVacationRequest: VacationRequest) {
        // Removes every request with the same id, then appends the new one; the fragment re-sorts
        // by date. If no id matches, the request is just added.
        vacationRequests.removeAll { it.id == updatedVacationRequest.id }
        vacationRequests.add(updatedVacationRequest)
        onVacationRequestsChanged()
    }

    fun onCalendarButtonClicked() {
        router.navigateTo(VacationCalendarFragment.getScreen())
    }

    fun onNewRequestButtonClicked() {
        router.navigateTo(VacationNewRequestFragment.getScreen())
    }
}
