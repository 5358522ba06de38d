/*
 * Shows one vacation request on a detail screen and turns the user's taps into status changes or
 * confirmations. Construction starts two loads: the locally stored status list, which
 * changeVacationStatus needs to map a VacationRequestState to a server status, and the request
 * itself, whose owner decides whether owner or approver controls appear. Each successful change
 * reloads the request through vacationRequestChanged, hands the fresh copy to the constructor's
 * callback and leaves the screen. Every subscription is passed to addDisposable.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_detail_request

import androidx.core.content.ContextCompat
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.VacationRequestState
import com.teltenia.mcs.data_layer.model.vacation.VacationRequest
import com.teltenia.mcs.data_layer.model.vacation.VacationStatus
import com.teltenia.mcs.data_layer.model.vacation.VacationStatusInfo
import com.teltenia.mcs.data_layer.request_body.ConfirmVacationRequest
import com.teltenia.mcs.data_layer.request_body.VacationStatusChangeRequest
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_calendar.VacationCalendarFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_new_request.VacationNewRequestFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_reject_reason.VacationRejectReasonFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_reschedule.VacationRescheduleFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_schedule_main.VacationScheduleMainFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_withdraw_request.VacationWithdrawRequestFragment

/**
 * The request id may be null or empty, in which case only the error panel is shown; the callback
 * receives the reloaded request after a successful change.
 */
@InjectViewState
class VacationDetailRequestPresenter(
    vacationRequestId: String?,
    private var callback: ((VacationRequest) -> Unit)?
) : BaseFragmentPresenter<VacationDetailRequestView>() {

    /**
     * Set only by dataReceived and null until the first load succeeds, so
     * onRescheduleButtonClicked does nothing before then.
     */
    private var vacationRequest: VacationRequest? = null
    private val myUserCode = userManager.myUserCode
    /**
     * True when the loaded request's owner userCode equals the current user's code; it selects the
     * owner or the approver controls in displayData.
     */
    private var isMyRequest: Boolean = false
    /**
     * Filled by onWithdrawTextChanged and sent as the comment when withdrawing; while empty the
     * withdraw button stays disabled.
     */
    private var withdrawReasonText: String = ""
    /**
     * Empty until loadVacationStatuses delivers a result, and while empty changeVacationStatus
     * refuses to send anything.
     */
    private var vacationStatusInfoList: List<VacationStatusInfo> = listOf()

    init {
        // Started first because every status change depends on the list it fills.
        loadVacationStatuses()
        viewState.setErrorVisibility(false)
        // The reason text is empty at construction, so the withdraw button starts disabled.
        viewState.setWithdrawRequestButtonEnabled(withdrawReasonText.isNotEmpty())
        loadData(vacationRequestId)
    }

    private fun loadData(vacationRequestId: String?) {
        // A null or empty id makes no network call and shows the generic unknown error in the
        // error panel.
        if (vacationRequestId.isNullOrEmpty()) {
            viewState.setError(getString(R.string.err_unknown))
            viewState.setErrorVisibility(true)
            return
        }
        viewState.setProgressVisibility(true)
        val disposable = threadWrapper {
            vacationManager.loadVacation(vacationRequestId)
        }.subscribe(
            { response ->
                viewState.setProgressVisibility(false)
                // A failed response becomes a transient message rather than the error panel, with
                // generic text when the response carries no error.
                if (response.isSuccessful && response.value != null) {
                    dataReceived(response)
                } else {
                    viewState.showMessage(response.error?.displayMessage ?: getString(R.string.err_unknown))
                }
            },
            { error ->
                viewState.setProgressVisibility(false)
                viewState.showMessage(error.localizedMessage ?: getString(R.string.err_unknown))
            }
        )
        addDisposable(disposable)
    }

    private fun dataReceived(response: ApiResponse<VacationRequest>) {
        if (response.isSuccessful && response.value != null) {
            vacationRequest = response.value
            // Computed before displayData because every visibility decision there reads it.
            isMyRequest = vacationRequest?.user?.userCode == myUserCode

            displayData(response.value)
            viewState.setErrorVisibility(false)
        } else {
            viewState.setProgressVisibility(false)
            viewState.setError(response.error?.displayMessage)
            viewState.setErrorVisibility(true)
        }
        viewState.setProgressVisibility(false)
    }

    private fun displayData(vacationRequest: VacationRequest) {
        // The employee block appears only when viewing someone else's request.
        viewState.setEmployeeLayoutVisible(!isMyRequest)

        viewState.updateEmployeeView(
            vacationRequest.user?.user?.getFullName() ?: "",
            vacationRequest.user?.user?.positionName ?: ""
        )
        viewState.updateVacationRequestInfoView(vacationRequest)

        // The status colour follows the first matching flag in the order approved (green),
        // rejected (red), waiting (orange); a state matching none gets the grey styling.
        val vacationState = vacationRequest.getVacationState()
        val stringStatus = getString(vacationState.stringRes)
        when {
            vacationState.isApproved -> setRequestAgreedUi(stringStatus)
            vacationState.isRejected -> setRequestRejectedUi(stringStatus)
            vacationState.isWaiting -> setRequestWaitingUi(stringStatus)
            else -> setRequestDoneUi(stringStatus)
        }

        // Withdrawing is offered only to the owner, and only when the owner record permits
        // cancelling the planned vacation.
        viewState.setWithdrawRequestButtonVisible(isMyRequest && vacationRequest.user?.isCanCancelPlannedVacation() == true)

        // The owner's reschedule and confirm buttons follow the owner record's permissions; others
        // instead get the approver decision button, and only while the state is PROCESSING.
        if (isMyRequest) {
            viewState.setRescheduleButtonVisible(vacationRequest.user?.isCanReschedulePlannedVacation() == true)
            viewState.setApproveButtonVisible(vacationRequest.user?.isCanConfirmPlannedVacation() == true)
            viewState.setDecisionByApproverButtonVisible(false)
        } else {
            viewState.setRescheduleButtonVisible(false)
            viewState.setApproveButtonVisible(false)
            viewState.setDecisionByApproverButtonVisible(vacationState == VacationRequestState.PROCESSING)
        }

        viewState.updateSignerEmployeeView(vacationRequest.getMainSigner()?.user?.getFullName())
        viewState.updateOtherSignersView(vacationRequest.getOtherSigners().mapNotNull { it.user?.getFullName() })
        viewState.updateFunctionalManagerEmployeeView(vacationRequest.getFunctionalManager()?.user?.getFullName())
        viewState.updateApproverEmployeeView(vacationRequest.getApprover()?.user?.getFullName())
        viewState.updateDeputyEmployeeView(vacationRequest.deputy?.user?.getFullName())

        // Unlike the other action buttons, this one depends only on the permission and not on
        // ownership.
        viewState.setReadOrderButtonVisible(vacationRequest.user?.isCanWriteOrderPlannedVacation() == true)

        // For example, the owner's REJECTED or CANCELLED request shows this button, while a
        // PROCESSING one does not.
        viewState.setNewRequestButtonVisible(
            isMyRequest && (vacationState == VacationRequestState.REJECTED || vacationState == VacationRequestState.CANCELLED)
        )
    }

    /**
     * Returns null until the request has loaded.
     */
    fun getVacationUser() = vacationRequest?.user

    private fun setRequestAgreedUi(stringStatus: String) {
        viewState.setVacationRequestStatusText(
            text = stringStatus,
            color = ContextCompat.getColor(App.instance, R.color.green)
        )
    }

    private fun setRequestRejectedUi(stringStatus: String, reason: String? = null) {
        // A non-empty reason follows the status after a space and a line break; with the default
        // null the text is the status alone.
        val rejectText = if (reason.isNullOrEmpty()) stringStatus else stringStatus + " \n" + reason
        viewState.setVacationRequestStatusText(
            text = rejectText,
            color = ContextCompat.getColor(App.instance, R.color.red)

        )
    }

    private fun setRequestWaitingUi(stringStatus: String) {
        viewState.setVacationRequestStatusText(
            text = stringStatus,
            ContextCompat.getColor(App.instance, R.color.colorOrange)
        )
    }

    private fun setRequestDoneUi(stringStatus: String) {
        viewState.setVacationRequestStatusText(
            text = stringStatus,
            ContextCompat.getColor(App.instance, R.color.grayTextColor)
        )
    }

    fun onNewRequestButtonClicked() {
        router.navigateTo(VacationNewRequestFragment.getScreen())
    }

    fun onCalendarButtonClicked() {
        router.navigateTo(VacationCalendarFragment.getScreen())
    }

    fun onScheduleButtonClicked() {
        router.navigateTo(VacationScheduleMainFragment.getScreen())
    }

    /**
     * Approval sends ACCEPTED directly, with no comment.
     */
    fun onApproveButtonCLicked() {
        changeVacationStatus(VacationRequestState.ACCEPTED)
    }

    /**
     * Rejection first opens the reason screen, and the text it returns becomes the comment of the
     * REJECTED change.
     */
    fun onRejectReasonButtonClicked() {
        router.navigateTo(VacationRejectReasonFragment.getScreen(getString(R.string.hint_enter)) { text ->
            changeVacationStatus(VacationRequestState.REJECTED, comment = text)
        })
    }

    fun onCancelReasonButtonClicked() {
        router.navigateTo(VacationRejectReasonFragment.getScreen(getString(R.string.hint_enter)) { text ->
            changeVacationStatus(VacationRequestState.CANCELLED, comment = text)
        })
    }

    fun onWithdrawRequestButtonClicked() {
        // The callback sends whatever withdrawReasonText holds when it runs, as last set by
        // onWithdrawTextChanged.
        router.navigateTo(VacationWithdrawRequestFragment.getScreen {
            changeVacationStatus(VacationRequestState.CANCELLED, withdrawReasonText)
        })
    }

    /**
     * Marking the order as read is sent as a COMPLETED status change.
     */
    fun onReadOrderButtonClicked() {
        changeVacationStatus(VacationRequestState.COMPLETED)
    }

    /**
     * Goes through the separate confirm call rather than a status change.
     */
    fun onMyVacationApproveButtonClicked() {
        confirmPlannedVacation()
    }

    fun onRescheduleButtonClicked() {
        vacationRequest?.let {
            router.navigateTo(VacationRescheduleFragment.getScreen(it))
        }
    }

    fun onWithdrawTextChanged(text: String) {
        withdrawReasonText = text
        viewState.setWithdrawRequestButtonEnabled(text.isNotEmpty())
    }

    private fun changeVacationStatus(state: VacationRequestState, comment: String? = null) {
        // Without the status list no server status can be built, so the change is refused with a
        // message.
        if (vacationStatusInfoList.isEmpty()) {
            viewState.showMessage(getString(R.string.error_vacation_status_list))
            return
        }

        viewState.setProgressVisibility(true)

        // The state's stringKey is matched against status codes; on duplicates the last match
        // wins, and with no match id, code and type are left null.
        val myStatus = vacationStatusInfoList.lastOrNull { it.code == state.stringKey }
        val disposable = threadWrapper {
            vacationManager.changeVacationStatus(
                VacationStatusChangeRequest(
                    vacationRequest?.code,
                    VacationStatus().apply {
                        this.id = myStatus?.id
                        this.code = myStatus?.code
                        this.type = myStatus?.type
                    },
                    vacationRequest?.user?.userCode,
                    comment,
                    vacationRequest?.isMaterialHelp,
                    vacationRequest?.dateFrom,
                    vacationRequest?.dateTo
                )
            )
        }.subscribe(
            { response ->
                viewState.setProgressVisibility(false)
                // Success here is judged by a non-null value, not by isSuccessful; a null value
                // without an error only hides the progress indicator.
                if (response.value == null) {
                    response.error?.let {
                        viewState.showMessage(it.displayMessage)
                    }
                } else {
                    // The request is reloaded by id so the callback receives its new state.
                    vacationRequestChanged(vacationId = vacationRequest?.id)
                }
            },
            { error ->
                viewState.setProgressVisibility(false)
                viewState.showMessage(error.localizedMessage ?: getString(R.string.err_unknown))
            }
        )
        addDisposable(disposable)
    }

    /**
     * Identifies the request by the owner's userCode and the request code; success follows the
     * same reload-and-exit path as a status change.
     */
    private fun confirmPlannedVacation() {
        val disposable = threadWrapper {
            vacationManager.confirmVacationRequest(
                ConfirmVacationRequest().apply {
                    userCode = vacationRequest?.user?.userCode
                    code = vacationRequest?.code
                }
            )
        }.subscribe(
            { response ->
                if (response.value == null) {
                    viewState.setProgressVisibility(false)
                    response.error?.let {
                        viewState.showMessage(it.displayMessage)
                    }
                } else {
                    vacationRequestChanged(vacationId = vacationRequest?.id)
                }
            },
            { error ->
                viewState.setProgressVisibility(false)
                viewState.showMessage(error.message ?: getString(R.string.err_unknown))
            }
        )
        addDisposable(disposable)
    }

    private fun vacationRequestChanged(vacationId: String?) {
        // Without an id the screen closes with no reload and no callback.
        if (vacationId == null) {
            router.exit()
            return
        }

        val disposable = threadWrapper {
            vacationManager.loadVacation(vacationId)
        }.subscribe(
            { response ->
                viewState.setProgressVisibility(false)
                if (response.isSuccessful && response.value != null) {
                    // The callback runs only if a request was loaded earlier, and it receives the
                    // freshly loaded copy.
                    if (vacationRequest != null) {
                        callback?.invoke(response.value)
                    }
                } else {
                    viewState.showMessage(response.error?.displayMessage ?: getString(R.string.err_unknown))
                }
                // The screen closes whether or not the reload succeeded; on failure the message is
                // shown first.
                router.exit()
            },
            { error ->
                viewState.setProgressVisibility(false)
                viewState.showMessage(error.localizedMessage ?: getString(R.string.err_unknown))
                router.exit()
            }
        )
        addDisposable(disposable)
    }

    /**
     * Reads statuses through vacationManager's local source; a null result or an error goes to
     * setError and leaves the list empty, so later status changes are refused.
     */
    private fun loadVacationStatuses() {
        val disposable = threadWrapper {
            vacationManager.getVacationStatusesLocal()
        }.subscribe(
            { result ->
                if (result != null) {
                    vacationStatusInfoList = result
                } else {
                    viewState.setError(getString(R.string.error_vacation_status_list))
                }
            },
            { error ->
                viewState.setError(error.message ?: getString(R.string.error_vacation_status_list))
            }
        )
        addDisposable(disposable)
    }
}
