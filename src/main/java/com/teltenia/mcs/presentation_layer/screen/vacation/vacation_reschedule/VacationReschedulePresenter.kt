/*
 * Builds a vacation reschedule request from the request being rescheduled and from the user's
 * choices, and keeps the view in step with it. On creation it starts a background load of the
 * chief, transfer formats, transfer reasons and planned vacations, sets up both date pickers and
 * pre-fills the dates. Handlers for the date pickers, selection screens and text input write into
 * one shared CreateVacationRequest, push the change to the view and re-check validity. There are
 * two date pairs, the main one and the "parts" one; each keeps its end no earlier than its start
 * and shows an inclusive day count. Sending runs in the background and, on success, replaces this
 * screen with the confirmation screen.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_reschedule

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.enums.EmployeeChoiceType
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.data_layer.model.vacation.VacationPlanDataInfo
import com.teltenia.mcs.data_layer.model.vacation.VacationRequest
import com.teltenia.mcs.data_layer.model.vacation.VacationTransferFormat
import com.teltenia.mcs.data_layer.model.vacation.VacationTransferReasonInfo
import com.teltenia.mcs.data_layer.request_body.CreateVacationRequest
import com.teltenia.mcs.presentation_layer.base.BasePresenter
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
class VacationReschedulePresenter(
    private val vacationRequest: VacationRequest
) : BasePresenter<VacationRescheduleView>() {

    /**
     * Set by the background load and used as the default main signer in onDataLoaded. It stays
     * null if the load returns no value.
     */
    private var chief: Employee? = null
    private var transferFormats: List<VacationTransferFormat> = emptyList()
    /**
     * Filled from transferFormats in onDataLoaded and handed to the selection screen. It is empty
     * until the load succeeds.
     */
    private var transferFormatsIdName: MutableList<IdNameModel> = mutableListOf()
    private var transferReasons: List<VacationTransferReasonInfo> = emptyList()
    /**
     * Filled from transferReasons in onDataLoaded, with each reason code as the id.
     */
    private var transferReasonsIdName: MutableList<IdNameModel> = mutableListOf()
    private var plannedVacationsList: List<VacationPlanDataInfo> = emptyList()

    /**
     * The single mutable request that every handler edits and that sendRequest submits.
     */
    private val request = CreateVacationRequest()

    /**
     * Turns epoch milliseconds into day.month.year text for the date views, using the device
     * locale.
     */
    private val format = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    /**
     * Fixed when the presenter is created: exactly 24 hours after that moment. This makes
     * tomorrow, at the same clock time, the earliest date any picker allows.
     */
    private val minDate = System.currentTimeMillis() + MILLIS_IN_DAY

    /**
     * The load runs asynchronously. The default picker configs are set first, and setVacationData
     * then replaces them with configs based on the existing dates.
     */
    init {
        loadData()
        viewState.setVacationStartDateConfig(
            DatePickerDialog.DialogConfig(
                getString(R.string.vacation_date_start),
                selectedDate = minDate,
                minDate = minDate
            )
        )
        viewState.setVacationEndDateConfig(
            DatePickerDialog.DialogConfig(
                getString(R.string.vacation_date_end),
                selectedDate = minDate,
                minDate = minDate
            )
        )
        // Pre-fills both dates from the request being rescheduled, on the main thread like every view
        // command. This also sets the picker limits and the day count.
        setVacationData(vacationRequest)
    }

    private fun loadData() {
        viewState.setProgressVisibility(true)
        // All four loads run in one background block. If any of them throws, onDataLoaded is
        // skipped and only the error message is shown.
        val disposable = threadWrapper {
            chief = employeeManager.loadMyChief().value
            transferFormats = vacationManager.getVacationTransfers()
            // A null value becomes an empty list, so onDataLoaded can iterate without null checks.
            transferReasons = vacationManager.getVacationTransferReasons().value ?: emptyList()
            plannedVacationsList = vacationManager.loadPlannedVacationsList().value ?: emptyList()
        }
            .subscribe(
                {
                    onDataLoaded()
                    viewState.setProgressVisibility(false)
                },
                {
                    viewState.setProgressVisibility(false)
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
                }
            )
        addDisposable(disposable)
    }

    /**
     * Copies the existing request data, then feeds its dates through the public handlers so the
     * views, picker limits, day count and send button update as they would for a user pick. Start
     * must go first: onStartDateChanged clears an end date that falls before the start, so setting
     * the end afterwards keeps dateTo.
     */
    private fun setVacationData(vacationRequest: VacationRequest) {
        request.setVacationData(vacationRequest)
        onStartDateChanged(vacationRequest.dateFrom)
        onEndDateChanged(vacationRequest.dateTo)
    }

    private fun onDataLoaded() {
        // A loaded chief becomes the main signer and overwrites any signer picked before the load
        // finished.
        chief?.let { request.mainSigner = it; viewState.updateMainSigner(it) }
        transferReasons.forEach { transferReason ->
            transferReasonsIdName.add(IdNameModel().apply {
                id = transferReason.code
                name = transferReason.name
            })
        }
        transferFormats.forEach { transferFormat ->
            transferFormatsIdName.add(
                IdNameModel().apply {
                    // The id is the format's string key, which getTransferFormat turns back into a
                    // format when the user picks it. The name is the localized label.
                    id = transferFormat.getStringKey()
                    name = getString(transferFormat.getStringRes())
                }
            )
        }
    }

    fun onVacationTransferTypeButtonClicked() {
        router.navigateTo(SelectionListIdNameFragment.getScreen(SelectionListIdNameConfig(
            title = getString(R.string.vacation_transfer_type),
            itemsList = transferReasonsIdName)
        ) {
            // The picked id is stored as the reason code, and its name is shown on the button.
            request.setTransferReasonCode(it.id)
            viewState.updateTransferType(it.name)
            checkRequestIsValid()
        })
    }

    fun onVacationTransferFormatButtonClicked() {
        router.navigateTo(SelectionListIdNameFragment.getScreen(SelectionListIdNameConfig(
            title = getString(R.string.vacation_transfer_format),
            itemsList = transferFormatsIdName)
        ) {
            request.setVacationFormat(
                VacationTransferFormat.getTransferFormat(it.id))
            viewState.updateTransferFormat(it.name)
            checkRequestIsValid()
        })
    }

    /**
     * Applies to the main date pair. Both values are compared with null treated as 0, so a start
     * later than the end clears the end. For example, a start on the 10th with an end on the 5th
     * leaves no end date. A null start never clears the end.
     */
    fun onStartDateChanged(date: Long?) {
        request.startDate = date
        viewState.updateStartDateView(if(date != null) format.format(date) else null)
        if ((request.startDate ?: 0) > (request.endDate ?: 0)) {
            request.endDate = null
            viewState.updateEndDateView(null)
        }
        viewState.setVacationStartDateConfig(
            DatePickerDialog.DialogConfig(
                getString(R.string.vacation_date_start),
                selectedDate = date ?: minDate,
                minDate = minDate
            )
        )
        // The end picker cannot go before the chosen start, or before minDate when no start is
        // set. Its preselected date falls back to the start.
        viewState.setVacationEndDateConfig(
            DatePickerDialog.DialogConfig(
                getString(R.string.vacation_date_end),
                selectedDate = request.endDate ?: date,
                minDate = date ?: minDate
            )
        )
        updateDateDifference()
        checkRequestIsValid()
    }

    fun onEndDateChanged(date: Long?) {
        request.endDate = date
        viewState.updateEndDateView(if(date != null) format.format(date) else null)
        // The picker limits are recomputed from the stored start, so a new end value does not
        // change the lower bound.
        viewState.setVacationEndDateConfig(
            DatePickerDialog.DialogConfig(
                getString(R.string.vacation_date_end),
                selectedDate = request.endDate ?: request.startDate,
                minDate = request.startDate ?: minDate
            )
        )
        updateDateDifference()
        checkRequestIsValid()
    }

    /**
     * Each timestamp is truncated to whole days since the epoch, and the count is the absolute
     * difference plus one, so both days are included. For example, day 19000 to day 19004 gives 5.
     * If either date is missing, 0 is shown.
     */
    private fun updateDateDifference() {
        if (request.startDate != null && request.endDate != null) {
            val dateDifference =
                abs((request.startDate ?: 0) / 1000 / 60 / 60 / 24 -
                        (request.endDate ?: 0) / 1000 / 60 / 60 / 24).toInt() + 1
            viewState.updateDateDifferenceView(dateDifference)
        } else {
            viewState.updateDateDifferenceView(0)
        }
    }

    /**
     * Mirrors onStartDateChanged for the separate "parts" date pair, using its own request fields,
     * views and picker configs.
     */
    fun onStartDatePartsChanged(date: Long?) {
        request.startDateParts = date
        viewState.updateStartDatePartView(if(date != null) format.format(date) else null)
        if ((request.startDateParts ?: 0) > (request.endDateParts ?: 0)) {
            request.endDateParts = null
            viewState.updateEndDatePartView(null)
        }
        viewState.setVacationStartDatePartConfig(
            DatePickerDialog.DialogConfig(
                getString(R.string.vacation_date_start),
                selectedDate = date ?: minDate,
                minDate = minDate
            )
        )
        viewState.setVacationEndDatePartConfig(
            DatePickerDialog.DialogConfig(
                getString(R.string.vacation_date_end),
                selectedDate = request.endDateParts ?: date,
                minDate = date ?: minDate
            )
        )
        updateDateDifferenceParts()
        checkRequestIsValid()
    }

    fun onEndDatePartsChanged(date: Long?) {
        request.endDateParts = date
        viewState.updateEndDatePartView(if(date != null) format.format(date) else null)
        viewState.setVacationEndDatePartConfig(
            DatePickerDialog.DialogConfig(
                getString(R.string.vacation_date_end),
                selectedDate = request.endDateParts ?: request.startDateParts,
                minDate = request.startDateParts ?: minDate
            )
        )
        updateDateDifferenceParts()
        checkRequestIsValid()
    }

    /**
     * Same inclusive whole-day count as updateDateDifference, applied to the "parts" pair.
     */
    private fun updateDateDifferenceParts() {
        if (request.startDateParts != null && request.endDateParts != null) {
            val dateDifference = abs((request.startDateParts ?: 0) / 1000 / 60 / 60 / 24 -
                    (request.endDateParts ?: 0) / 1000 / 60 / 60 / 24).toInt() + 1
            viewState.updateDateDifferencePartView(dateDifference)
        } else {
            viewState.updateDateDifferencePartView(0)
        }
    }

    fun onAddOtherSignersButtonClicked() {
        // Opens multi-select with an empty preselection. The callback passes the picked employees
        // to the request and shows request.otherSigners, not the raw selection.
        router.navigateTo(
            SelectEmployeesUserDepartmentFragment.getScreen( SelectEmployeesConfig(
                R.string.other_signers,
                EmployeeChoiceType.MULTIPLE,
                emptyList()
            ),
                object : SelectEmployeesListener {
                    override fun onEmployeesSelect(employees: List<Employee>) {
                        request.setOtherSignerLogins(employees)
                        viewState.updateOtherSignersPersons(request.otherSigners)
                        checkRequestIsValid()
                    }
                }
            )
        )
    }

    fun onOtherSignerDeleteButtonClicked(employee: Employee) {
        request.removeOtherSigner(employee)
        viewState.updateOtherSignersPersons(request.otherSigners)
        checkRequestIsValid()
    }

    fun onSignerPersonButtonClicked() {
        router.navigateTo(
            SelectEmployeesUserDepartmentFragment.getScreen(SelectEmployeesConfig(
                R.string.signer_person,
                EmployeeChoiceType.SINGLE_RADIO,
                emptyList(),
                true
            ),
                object : SelectEmployeesListener {
                    override fun onEmployeesSelect(employees: List<Employee>) {
                        // firstOrNull means an empty selection clears the main signer to null.
                        request.mainSigner = employees.firstOrNull()
                        viewState.updateMainSigner(request.mainSigner)
                        checkRequestIsValid()
                    }
                }
            )
        )
    }

    /**
     * Stores the comment on every text change, so the validity check follows each keystroke.
     */
    fun onTransferReasonDescriptionChanged(text: String) {
        request.setTransferReasonComment(text)
        checkRequestIsValid()
    }

    /**
     * Runs after every change to the request, so the send button always reflects isTransferValid
     * on the current request.
     */
    private fun checkRequestIsValid() {
        viewState.setSendButtonEnabled(request.isTransferValid())
    }

    fun onSendButtonClicked() {
        sendRequest()
    }

    private fun sendRequest() {
        viewState.setButtonProgressVisibility(true)
        // Only the network call runs in the background. Results come back through the subscribe
        // callbacks.
        val disposable = threadWrapper {
            vacationManager.sendVacationRequest(request)
        }
            .subscribe(
                {
                    viewState.setButtonProgressVisibility(false)
                    if (it.isSuccessful) {
                        // Closes this screen first, so the confirmation screen takes its place.
                        router.exit()
                        router.navigateTo(VacationRequestCreatedFragment.getScreen())
                    } else {
                        // Shows the API error's display message, or the default message when the
                        // response has no error object.
                        it.error?.let { apiError -> viewState.showMessage(apiError.displayMessage) }
                            ?: viewState.showMessage(getString(R.string.default_error_message))
                    }
                },
                {
                    viewState.setButtonProgressVisibility(false)
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
                }
            )
        addDisposable(disposable)
    }

    companion object {
        /**
         * Equal to 1000 * 60 * 60 * 24. It is used only to push minDate one day ahead.
         */
        private const val MILLIS_IN_DAY = 86400000//1000 * 60 * 60 * 24
    }
}
