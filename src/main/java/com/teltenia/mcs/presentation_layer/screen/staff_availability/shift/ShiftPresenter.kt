/*
 * Presenter that loads employees for a chosen date and lets the user give one of them an absence
 * or presence status. Its state is shared through staffAvailabilityManager: the presenter observes
 * the manager's employee list and date from init and pushes both to the view. Loads write their
 * results back into the manager, and those values reach the view only through the two observers.
 * The observers are attached with observeForever, so they must be detached in onDestroy.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.shift

import android.util.Log
import androidx.lifecycle.Observer
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.staff_availability.StatusType
import com.teltenia.mcs.data_layer.model.staff_availability_manager.StaffAvailabilityEmployee
import com.teltenia.mcs.data_layer.request_body.staff_availability.GetEmployeesRequestBody
import com.teltenia.mcs.data_layer.request_body.staff_availability.SetStatusRequestBody
import com.teltenia.mcs.data_layer.response_body.staff_availability.Status
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.dialog.DatePickerDialog
import java.text.SimpleDateFormat
import java.util.Locale

@InjectViewState
class ShiftPresenter(private val employeePersonalNumber: String) :
    BaseFragmentPresenter<ShiftView>() {

    /**
     * Every list the manager publishes, including one stored after a reload, is sent to the view
     * unchanged.
     */
    private val employeesObserver: Observer<List<StaffAvailabilityEmployee>> = Observer {
        viewState.setEmployeesList(it)
    }

    /**
     * The same millisecond value is kept as yyyy-MM-dd in the request body, shown as dd.MM.yyyy on
     * screen, and preselected in the date picker config.
     */
    private val dateObserver = Observer<Long> { date ->
        employeesBody.date = isoFormat.format(date)
        viewState.setDate(format.format(date))
        viewState.setStaffDateConfig(
            DatePickerDialog.DialogConfig(
                getString(R.string.choose_date),
                false,
                false,
                date,
                null,
                null
            )
        )
    }

    private val format = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    private val isoFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private var employeesBody: GetEmployeesRequestBody

    init {
        employeesBody = GetEmployeesRequestBody().apply {
            // The request uses a fixed window with limit 100 and offset 0. Nothing here changes
            // the offset, so only that window is ever requested.
            date = isoFormat.format(staffAvailabilityManager.date.value)
            limit = 100
            offset = 0
            pernr = employeePersonalNumber
        }
        staffAvailabilityManager.localEmployees.observeForever(employeesObserver)
        // dateObserver writes into employeesBody, so it must be registered only after the body has
        // been assigned above.
        staffAvailabilityManager.date.observeForever(dateObserver)
    }

    /**
     * The date is not set here. It reaches the manager only after the load succeeds, so a failed
     * load leaves the old date in place.
     */
    fun onDateChange(date: Long) {
        getEmployees(date)
    }

    fun onSetStatusButtonClick(currentEmployeeNum: String, statusType: StatusType) {
        // The title becomes an empty string when resources are unavailable.
        val title =
            resources?.getString(
                when (statusType) {
                    StatusType.ABSENCE -> R.string.status_absence
                    StatusType.PRESENCE -> R.string.status_presence
                },
            ) ?: ""
        val items = when (statusType) {
            StatusType.ABSENCE -> staffAvailabilityManager.statuses.absence
            StatusType.PRESENCE -> staffAvailabilityManager.statuses.presence
        }
        // If there are no statuses of that type, no sheet opens and the tap does nothing.
        if (items.isNotEmpty()) {
            viewState.openStatusesBottomSheet(title, items) {
                sendStatus(currentEmployeeNum, it)
            }
        }
    }

    private fun sendStatus(currentEmployeeNum: String, status: Status) {
        addDisposable(threadWrapper {
            staffAvailabilityManager.setStatus(
                SetStatusRequestBody().apply {
                    // The status is sent for the manager's current date, not for
                    // employeesBody.date.
                    date = isoFormat.format(staffAvailabilityManager.date.value)
                    pernr = currentEmployeeNum
                    ttype = status.type
                },
            )
        }.subscribe({
            if (it.isSuccessful) {
                // The reload passes no date, so it reuses the shared body and refreshes the list
                // for the same day.
                getEmployees()
                viewState.showMessage(getString(R.string.report_card_sent))
            } else {
                viewState.showMessage(getString(R.string.default_error_message))
            }
        }, {
            Log.e("sendStatus", "Error sending status: ${it.localizedMessage}")
            viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
        }))
    }

    private fun getEmployees(newDate: Long? = null) {
        addDisposable(threadWrapper {
            staffAvailabilityManager.getEmployees(
                newDate
                    ?.let {
                        // A separate body is used, so the shared one keeps the confirmed date
                        // until dateObserver updates it after a successful load.
                        GetEmployeesRequestBody().apply {
                            date = isoFormat.format(newDate)
                            limit = employeesBody.limit
                            offset = employeesBody.offset
                            pernr = employeesBody.pernr
                        }
                    }
                    ?: employeesBody,
            )
        }.subscribe({
            if (it.isSuccessful) {
                // A successful response with a null value clears the list instead of keeping the
                // old one.
                staffAvailabilityManager.setEmployeesList(
                    it.value ?: emptyList(),
                )
                // The date is set only after the list, so dateObserver sees a list that already
                // matches it.
                newDate?.let { date -> staffAvailabilityManager.setDate(date) }
            } else {
                viewState.showMessage(it.error?.displayMessage ?: getString(R.string.default_error_message))
            }
        }, {
            viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
        }))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without these removals the manager would keep the presenter alive and keep updating a
        // destroyed view.
        staffAvailabilityManager.localEmployees.removeObserver(employeesObserver)
        staffAvailabilityManager.date.removeObserver(dateObserver)
    }
}
