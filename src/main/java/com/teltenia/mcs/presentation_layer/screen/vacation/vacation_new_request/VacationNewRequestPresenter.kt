/*
 * Drives the new-vacation-request form: it fills one CreateVacationRequest object as the user
 * picks dates, a vacation type, a transfer reason and signers, and pushes each change back to the
 * view. Every user callback updates the request, refreshes the related widgets and then calls
 * checkRequestIsValid, so the send button always reflects request.isValid(). Construction starts
 * loadData and sets up both date pickers. When loading succeeds, onDataLoaded builds the
 * transfer-reason list, sets which sections are shown and fills in the chief as main signer.
 * sendRequest submits the request and either leaves the form or shows an error.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_new_request

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.enums.EmployeeChoiceType
import com.teltenia.mcs.data_layer.enums.VacationRequestKind
import com.teltenia.mcs.data_layer.model.VacationWithoutPayReasons
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.data_layer.request_body.CreateVacationRequest
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.dialog.DatePickerDialog
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesConfig
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesListener
import com.teltenia.mcs.presentation_layer.screen.employees.select_employees_user_department.SelectEmployeesUserDepartmentFragment
import com.teltenia.mcs.presentation_layer.screen.selection_list.selection_list_id_name.SelectionListIdNameConfig
import com.teltenia.mcs.presentation_layer.screen.selection_list.selection_list_id_name.SelectionListIdNameFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_request_created.VacationRequestCreatedFragment
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs

@InjectViewState
class VacationNewRequestPresenter : BaseFragmentPresenter<VacationNewRequestView>() {

    companion object {
        /**
         * One day in milliseconds (24 * 60 * 60 * 1000), used to place minDate one day after
         * construction.
         */
        private const val MILLIS_IN_DAY = 86400000
    }

    /**
     * Stays null until loadData succeeds; if it is still null then, no default main signer is set.
     */
    private var chief: Employee? = null
    /**
     * Set by onDataLoaded to the id of the reason whose code is "other"; if several reasons match,
     * the last one wins.
     */
    private var transferReasonOtherId: String? = null
    /**
     * The current user; until it loads, every user?.… check falls back to false or is skipped.
     */
    private var user: User? = null

    private var transferReasons = listOf<VacationWithoutPayReasons>()
    /**
     * Mirrors transferReasons in id/name form for the selection screen;
     * onTransferReasonButtonClicked maps a pick back through the shared id.
     */
    private val transferReasonsIdName = mutableListOf<IdNameModel>()

    private val request = CreateVacationRequest()

    /**
     * Formats the picked dates for display only; the request itself keeps raw epoch millis.
     */
    private val format = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    /**
     * Computed once when the presenter is created (now + 24h), so it does not move forward if the
     * screen stays open past midnight.
     */
    private val minDate = System.currentTimeMillis() + MILLIS_IN_DAY

    init {
        // Loading starts before the pickers are set up; the pickers depend only on minDate, not on
        // loaded data.
        loadData()
        viewState.setVacationStartDateConfig(
            DatePickerDialog.DialogConfig(
                getString(R.string.vacation_date_start),
                false,
                false,
                minDate,
                minDate
            )
        )
        viewState.setVacationEndDateConfig(
            DatePickerDialog.DialogConfig(
                getString(R.string.vacation_date_end),
                false,
                false,
                minDate,
                minDate
            )
        )
    }

    fun onStartDateChanged(millis: Long?) {
        request.startDate = millis
        viewState.updateStartDateView(if (millis != null) format.format(millis) else null)
        // The elvis operators bind tighter than >, so a missing date counts as 0. A new start
        // after the current end clears the end (for example, start 10.05 with end 05.05). With no
        // end set, start > 0 also clears it, which has no effect.
        if ((request.startDate ?: 0) > request.endDate ?: 0) {
            request.endDate = null
            viewState.updateEndDateView(null)
        }
        viewState.setVacationStartDateConfig(
            DatePickerDialog.DialogConfig(
                getString(R.string.vacation_date_start),
                false,
                false,
                millis ?: minDate,
                minDate
            )
        )
        // The end picker is rebuilt with the kept end date (or the new start) and the new start
        // (or minDate). Its last argument therefore follows the chosen start, just as minDate
        // fills that slot for the start picker.
        viewState.setVacationEndDateConfig(
            DatePickerDialog.DialogConfig(
                getString(R.string.vacation_date_end),
                false,
                false,
                request.endDate ?: millis,
                millis ?: minDate
            )
        )
        // The later steps read the updated startDate/endDate, so they must run after the request
        // is changed above.
        checkVacationDelayAgreedLayoutVisible()
        updateDateDifference()
        updateApproverView()
        checkRequestIsValid()
    }

    fun onEndDateChanged(millis: Long?) {
        request.endDate = millis
        viewState.updateEndDateView(if (millis != null) format.format(millis) else null)
        // Rebuilt with the same arguments as in onStartDateChanged, so the end picker reopens on
        // the chosen end and keeps the same last argument.
        viewState.setVacationEndDateConfig(
            DatePickerDialog.DialogConfig(
                getString(R.string.vacation_date_end),
                false,
                false,
                request.endDate ?: request.startDate,
                request.startDate ?: minDate
            )
        )
        updateDateDifference()
        updateApproverView()
        checkRequestIsValid()
    }

    private fun checkVacationDelayAgreedLayoutVisible() {
        // The request object alone decides this; the result depends only on its current state.
        val visible = request.checkVacationDelayAgreedIsRequired()
        viewState.setVacationDelayAgreedLayoutVisible(visible)
    }

    private fun updateDateDifference() {
        // With either date missing, the day count shows 0 and the material-assistance option is
        // hidden.
        if (request.startDate == null || request.endDate == null) {
            viewState.updateDateDifferenceView(0)
            viewState.setMaterialAssistancePaymentLayoutVisible(false)
        } else {
            // Number of days in the vacation, both boundary days included
            val differenceDate =
                abs((request.endDate ?: 0) / 1000 / 60 / 60 / 24 - (request.startDate ?: 0) / 1000 / 60 / 60 / 24)
            // Each millis value is turned into a whole day number since the epoch by integer
            // division, then the difference is made absolute and 1 is added. For example, days
            // 19000 and 19004 give 4 + 1 = 5 days.
            val differenceDays = differenceDate.toInt() + 1
            viewState.updateDateDifferenceView(differenceDays)
            // The payment option appears only for the unscheduled kind, with material help enabled
            // for the user and 14 or more days, so 13 days hides it and 14 shows it.
            val paymentVisible =
                request.kind == VacationRequestKind.UNSCHEDULED.stringKey
                        && user?.vacationOptions?.isMaterialHelpEnabled == true
                        && differenceDays >= 14
            viewState.setMaterialAssistancePaymentLayoutVisible(paymentVisible)
        }
    }

    private fun updateApproverView() {
        // If the user is not loaded, the period counts as not planned.
        request.isPlanned = user?.isTimeInPlannedVacation(request.startDate, request.endDate) ?: false
        // A planned period clears any chosen approver, both in the request and in the view.
        if (request.isPlanned) {
            request.approverVacationPerson = null
            viewState.updateApproverPerson(request.approverVacationPerson)
        }
        // For a planned period the approver row is shown only when full approval is always
        // required; otherwise it is always shown.
        viewState.updateApproverVisibility(
            if (request.isPlanned) user?.vacationOptions?.isAlwaysFullApprove == true else true
        )
        checkRequestIsValid()
    }

    fun onVacationTypeButtonClicked() {
        router.navigateTo(
            SelectionListIdNameFragment.getScreen(
                SelectionListIdNameConfig(
                    getString(R.string.vacation_type),
                    vacationManager.getVacationTypesToSelect(resources)
                ),
                { vacationType: IdNameModel ->
                    viewState.clearTransferReasonText()
                    // The kind is stored before updateDateDifference runs, because the payment
                    // option compares request.kind against the unscheduled key.
                    request.setVacationKind(vacationType.id)
                    viewState.updateVacationType(vacationType.name)
                    // A null type id is passed as an empty string.
                    viewState.updateTransferReasonLayoutVisibility(
                        vacationManager.getIsTransferInfoNeed(vacationType.id ?: "")
                    )
                    updateDateDifference()
                    checkRequestIsValid()
                }
            )
        )
    }

    fun onTransferReasonButtonClicked() {
        router.navigateTo(
            SelectionListIdNameFragment.getScreen(
                SelectionListIdNameConfig(
                    getString(R.string.vacation_transfer_reason),
                    transferReasonsIdName
                ),
                { transferReason: IdNameModel ->
                    val reasons = transferReasons.find { it.id == transferReason.id }
                    request.withoutPayReason = reasons?.code
                    viewState.updateTransferReason(transferReason.name)
                    // The description field stays visible once any reason has been picked.
                    viewState.updateTransferReasonEditTextVisibility(true)
                    checkRequestIsValid()
                }
            )
        )
    }

    fun onTransferReasonDescriptionChanged(text: String) {
        request.withoutPayReasonComment = text
        checkRequestIsValid()
    }

    fun onSignerPersonButtonClicked() {
        router.navigateTo(
            SelectEmployeesUserDepartmentFragment.getScreen(
                SelectEmployeesConfig(R.string.signer_person, EmployeeChoiceType.SINGLE_RADIO, emptyList(), true),
                object : SelectEmployeesListener {
                    override fun onEmployeesSelect(employees: List<Employee>) {
                        // firstOrNull means an empty selection clears the signer instead of
                        // failing.
                        request.mainSigner = employees.firstOrNull()
                        viewState.updateMainSigner(request.mainSigner)
                        checkRequestIsValid()
                    }
                }
            )
        )
    }

    fun onApproverPersonButtonClicked() {
        router.navigateTo(
            SelectEmployeesUserDepartmentFragment.getScreen(
                SelectEmployeesConfig(R.string.approving_person, EmployeeChoiceType.SINGLE_RADIO, emptyList(), true),
                object : SelectEmployeesListener {
                    override fun onEmployeesSelect(employees: List<Employee>) {
                        // An approver picked here can still be cleared later by updateApproverView
                        // if the dates fall in a planned period.
                        request.approverVacationPerson = employees.firstOrNull()
                        viewState.updateApproverPerson(request.approverVacationPerson)
                        checkRequestIsValid()
                    }
                }
            )
        )
    }

    fun onAlternatePersonButtonClicked() {
        router.navigateTo(
            SelectEmployeesUserDepartmentFragment.getScreen(
                SelectEmployeesConfig(R.string.alternate_person, EmployeeChoiceType.SINGLE_RADIO, emptyList()),
                object : SelectEmployeesListener {
                    override fun onEmployeesSelect(employees: List<Employee>) {
                        request.alternatePerson = employees.firstOrNull()
                        viewState.updateAlternatePerson(request.alternatePerson)
                        checkRequestIsValid()
                    }
                }
            )
        )
    }

    fun onFunctionalManagerButtonClicked() {
        router.navigateTo(
            SelectEmployeesUserDepartmentFragment.getScreen(
                SelectEmployeesConfig(
                    R.string.functional_manager,
                    EmployeeChoiceType.SINGLE_RADIO,
                    emptyList(),
                    true
                ),
                object : SelectEmployeesListener {
                    override fun onEmployeesSelect(employees: List<Employee>) {
                        request.functionalManager = employees.firstOrNull()
                        viewState.updateFunctionalManager(request.functionalManager)
                        checkRequestIsValid()
                    }
                }
            )
        )
    }

    fun onAddOtherSignersButtonClicked() {
        router.navigateTo(
            SelectEmployeesUserDepartmentFragment.getScreen(
                SelectEmployeesConfig(R.string.other_signers, EmployeeChoiceType.MULTIPLE, emptyList()),
                object : SelectEmployeesListener {
                    override fun onEmployeesSelect(employees: List<Employee>) {
                        // The view is refreshed from request.otherSigners, not from the raw
                        // selection, so it shows whatever the request kept.
                        request.setOtherSignerLogins(employees)
                        viewState.updateOtherSignersPersons(request.otherSigners)
                        checkRequestIsValid()
                    }
                }
            )
        )
    }

    fun onOtherSignerDeleteButtonClicked(employee: Employee) {
        // The list shown is re-read from the request after removal.
        request.removeOtherSigner(employee)
        viewState.updateOtherSignersPersons(request.otherSigners)
        checkRequestIsValid()
    }

    fun onMaterialAssistancePaymentChanged(isMaterialAssistancePayment: Boolean) {
        request.isVacationWithMaterialHelp = isMaterialAssistancePayment
        checkRequestIsValid()
    }

    fun onVacationDelayAgreedChanged(isVacationDelayAgreed: Boolean) {
        request.isAgreeWithLatePayment = isVacationDelayAgreed
        checkRequestIsValid()
    }

    fun onSendButtonClicked() {
        sendRequest()
    }

    private fun checkRequestIsValid() {
        // This is the only place that enables or disables the send button; every mutator ends
        // here.
        viewState.setSendButtonEnabled(request.isValid())
    }

    private fun sendRequest() {
        // The button progress is hidden again in both the success and error branches of the
        // subscription.
        viewState.setButtonProgressVisibility(true)
        val disposable = threadWrapper {
            vacationManager.sendVacationRequest(request)
        }
            .subscribe({ response ->
                viewState.setButtonProgressVisibility(false)
                if (response.isSuccessful) {
                    // exit runs before navigateTo, so this form is left before the confirmation
                    // screen opens.
                    router.exit()
                    router.navigateTo(VacationRequestCreatedFragment.getScreen())
                } else {
                    val error = response.error
                    if (error != null) {
                        // The API message is preferred, with displayMessage as the fallback. With
                        // no error object, the default text is shown.
                        viewState.showMessage(error.apiMessage ?: error.displayMessage)
                    } else {
                        viewState.showMessage(getString(R.string.default_error_message))
                    }
                }
            }, { e ->
                viewState.setButtonProgressVisibility(false)
                // A thrown error with no localized message falls back to the default error text.
                viewState.showMessage(e.localizedMessage ?: getString(R.string.default_error_message))
            })
        // The subscription is passed to addDisposable rather than kept in a field.
        addDisposable(disposable)
    }

    private fun loadData() {
        viewState.setProgressVisibility(true)
        // All three loads run in one block, so a failure in any of them skips onDataLoaded
        // entirely. The reason list then stays empty and no chief is prefilled.
        val disposable = threadWrapper {
            user = userManager.me.value
            chief = employeeManager.loadMyChief().value
            // A missing reason list becomes empty, so the transfer-reason picker opens with no
            // entries.
            transferReasons = vacationManager.loadVacationWithoutPayReasons().value ?: listOf()
        }.subscribe({
            // The data is applied before the progress indicator is hidden.
            onDataLoaded()
            viewState.setProgressVisibility(false)
        }, { e ->
            viewState.setProgressVisibility(false)
            viewState.showMessage(e.localizedMessage ?: getString(R.string.default_error_message))
        })
        addDisposable(disposable)
    }

    private fun onDataLoaded() {
        transferReasons.forEach { reasons ->
            if (reasons.code == "other") transferReasonOtherId = reasons.id
            // Entries are appended, not replaced, so the list relies on this running once per
            // successful load.
            transferReasonsIdName.add(IdNameModel().apply {
                id = reasons.id
                name = reasons.name
            })
        }
        viewState.updateFunctionalManagerVisibility(user?.vacationOptions?.isFunctionalSubordinationEnabled == true)
        // The initial approver visibility uses only the always-full-approve flag. Once dates are
        // picked, updateApproverView takes over.
        viewState.updateApproverVisibility(user?.vacationOptions?.isAlwaysFullApprove == true)
        // The flag is copied into the request, where isValid and the send call can read it.
        request.isAlwaysFullApprove = user?.vacationOptions?.isAlwaysFullApprove == true
        // The chief is only a default; onSignerPersonButtonClicked can replace or clear it.
        chief?.let {
            request.mainSigner = it
            viewState.updateMainSigner(request.mainSigner)
        }
    }
}
