/*
 * Drives the screen for composing a new PPE request. On creation it loads the PPE list and the
 * available time slots, and once the slots arrive it loads the item names. Slot dates bound the
 * date picker, and item names become request entries without sizes. Every user edit of date, time
 * or size is written into one shared request object. After each change the publish button is
 * enabled only if that request is valid and the PPE list was non-empty, and publishing checks
 * sizes before sending and closing the screen.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_request_create_new

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.ppe.PPEItem
import com.teltenia.mcs.data_layer.model.ppe.PpeTimeSlots
import com.teltenia.mcs.data_layer.request_body.ppe.PpeRequestCreateRequest
import com.teltenia.mcs.extension.closestValue
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.dialog.DatePickerDialogCalendar
import com.teltenia.mcs.presentation_layer.dialog.StringPickerDialog
import com.teltenia.mcs.presentation_layer.screen.ipr.ipr_items_size_info.IprItemsSizeInfoFragment
import java.text.SimpleDateFormat
import java.util.Locale

@InjectViewState
class IprRequestCreateNewPresenter : BaseFragmentPresenter<IprRequestCreateNewView>() {

    /**
     * Used only to turn the chosen date's millis into the day.month.year text shown in the view,
     * formatted with the device's default locale.
     */
    private val format = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    /**
     * Stays false until the PPE list loads successfully with at least one entry, so an empty list
     * or a failed load keeps the publish button disabled.
     */
    private var isPpeAvailable: Boolean = false

    /**
     * The edit handlers change this one object, and publishRequest sends it unchanged.
     */
    private val request = PpeRequestCreateRequest()

    /**
     * Earliest and latest slot dates. Both stay null until slots load, or when no slot has a date,
     * and then onDesiredDateChanged skips reconfiguring the picker.
     */
    private var dateListMin: Long? = null

    private var dateListMax: Long? = null

    /**
     * Kept so onDesiredTimeClicked can look up the times offered for the chosen date.
     */
    private var timeSlotsList: List<PpeTimeSlots> = emptyList()

    init {
        loadData()
    }

    private fun loadData() {
        // Both loads run at the same time under one progress indicator, and each completion hides
        // it.
        viewState.setProgressVisibility(true)
        loadPpeList()
        loadTimeSlots()
    }

    private fun loadPpeList() {
        // On success only the availability flag is recorded, and the list items themselves are not
        // kept.
        threadWrapper { ppeManager.loadPPEList() }
            .subscribe({
                viewState.setProgressVisibility(false)
                if (it.isSuccessful && it.value != null) {
                    isPpeAvailable = it.value.isNotEmpty()
                    checkRequestIsValid()
                } else {
                    // Uses the server's message when there is one, otherwise the generic error
                    // text. The throwable branch below uses the exception's message instead.
                    val displayMessage = it.error?.displayMessage ?: getString(R.string.default_error_message)
                    viewState.showMessage(displayMessage)
                }
            }, {
                viewState.setProgressVisibility(false)
                viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
            })
            .also { addDisposable(it) }
    }

    private fun loadTimeSlots() {
        threadWrapper { ppeManager.getPpeRequestTimeSlots() }
            .subscribe({
                viewState.setProgressVisibility(false)
                if (it.isSuccessful && it.value != null) {
                    handleTimeSlotsData(it.value)
                    // Item names are fetched only after slots succeed, so a failed slot load
                    // leaves the item list empty.
                    loadPpeRequestItems()
                } else {
                    val displayMessage = it.error?.displayMessage ?: getString(R.string.default_error_message)
                    viewState.showMessage(displayMessage)
                }
            }, {
                viewState.setProgressVisibility(false)
                viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
            })
            .also { addDisposable(it) }
    }

    private fun handleTimeSlotsData(list: List<PpeTimeSlots>) {
        timeSlotsList = list
        // Slots without a date are skipped. For example, dates 5, 2 and 9 give a min of 2 and a
        // max of 9, and the picker opens at 2 limited to the range 2..9. An empty list leaves all
        // three values null.
        val timeSlots = list.mapNotNull { it.date }
        dateListMin = timeSlots.minOrNull()
        dateListMax = timeSlots.maxOrNull()
        viewState.setDesiredDateConfig(
            DatePickerDialogCalendar.DialogConfig(
                getString(R.string.desired_date_of_receipt),
                timeSlots.minOrNull(),
                dateListMin,
                dateListMax
            )
        )
    }

    private fun loadPpeRequestItems() {
        threadWrapper { ppeManager.getPpeRequestItemsList() }
            .subscribe({
                viewState.setProgressVisibility(false)
                if (it.isSuccessful && it.value != null) {
                    handlePpeItemsData(it.value)
                } else {
                    val displayMessage = it.error?.displayMessage ?: getString(R.string.default_error_message)
                    viewState.showMessage(displayMessage)
                }
            }, {
                viewState.setProgressVisibility(false)
                viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
            })
            .also { addDisposable(it) }
    }

    private fun handlePpeItemsData(items: List<String>) {
        // Empty names are dropped, and each item starts with no size so the user must choose one.
        val ppeItems = items.filterNot { it.isEmpty() }.map {
            PPEItem().apply {
                name = it
                size = null
            }
        }
        // Replaces any earlier item list in the request.
        request.siz = ppeItems
        viewState.updatePpeItemsList(ppeItems)
        viewState.setProgressVisibility(false)
    }

    fun onDesiredTimeClicked() {
        // Does nothing until a date has been chosen.
        request.prefIssueTimeslot.date?.let { date ->
            // Offer the times of the slot whose date is closest to the chosen one
            val closestValue = timeSlotsList.mapNotNull { it.date }.closestValue(date)
            closestValue?.let { value ->
                timeSlotsList.forEach {
                    if (it.date == value) {
                        // A slot with null or empty times opens no picker.
                        val times = it.times ?: emptyList()
                        if (times.isNotEmpty()) {
                            viewState.showDesiredTimePickerDialog(StringPickerDialog.DialogConfig(times))
                        }
                    }
                }
            }
        }
    }

    fun onDesiredDateChanged(millis: Long?) {
        request.prefIssueTimeslot.date = millis
        // A null millis clears both the stored date and the text shown.
        viewState.updateDesiredDateView(millis?.let { format.format(it) })
        millis?.let {
            // The picker is reset to open at the new date only when slot bounds are known.
            if (dateListMin != null && dateListMax != null) {
                viewState.setDesiredDateConfig(
                    DatePickerDialogCalendar.DialogConfig(
                        getString(R.string.desired_date_of_receipt),
                        millis,
                        dateListMin,
                        dateListMax
                    )
                )
            }
        }
        checkRequestIsValid()
    }

    fun onDesiredTimeChanged(time: String) {
        request.prefIssueTimeslot.time = time
        viewState.updateDesiredTimeView(time)
        checkRequestIsValid()
    }

    fun onPpeItemSizeChanged(ppeItem: PPEItem) {
        // Storing the size is left to the request, and only the validity check follows.
        request.onSizeChanged(ppeItem)
        checkRequestIsValid()
    }

    fun onPublishClicked() {
        // Publishing is blocked with a message when the request's nonzero-size check fails.
        if (request.isSizesNotZero()) {
            publishRequest()
        } else {
            viewState.showMessage(getString(R.string.ppe_request_error_zero_size))
        }
    }

    private fun publishRequest() {
        viewState.setProgressVisibility(true)
        threadWrapper { ppeManager.sendPpeRequest(request) }
            .subscribe({
                viewState.setProgressVisibility(false)
                if (it.isSuccessful) {
                    // On success the screen is closed through the router.
                    router.exit()
                } else {
                    val displayMessage = it.error?.displayMessage ?: getString(R.string.default_error_message)
                    viewState.showMessage(displayMessage)
                }
            }, {
                viewState.setProgressVisibility(false)
                viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
            })
            .also { addDisposable(it) }
    }

    fun onInfoClicked() {
        router.navigateTo(IprItemsSizeInfoFragment.getScreen())
    }

    private fun checkRequestIsValid() {
        // Both conditions are needed, so a valid request with no available PPE still keeps the
        // button off.
        viewState.setButtonEnabled(request.isValid() && isPpeAvailable)
    }
}
