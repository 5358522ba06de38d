/*
 * Drives the vacation menu screen. When it is created it reads the locally stored remaining days
 * and shows them. A refresh tap fetches the days from the remote source and shows the result, and
 * menu taps open the related screens through the router. All output goes through viewState, and
 * each subscription is passed to addDisposable. isDaysCountUpdateInProgress stops remote requests
 * from overlapping.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_main

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_calendar.VacationCalendarFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_employees_requests.VacationEmployeesRequestsFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_new_request.VacationNewRequestFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_schedule_main.VacationScheduleMainFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_user_requests.VacationUserRequestsFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@InjectViewState
class VacationMainPresenter : BaseFragmentPresenter<VacationMainView>() {

    /**
     * Formats a time as day.month.year hour:minute, using the device's default locale and time
     * zone.
     */
    val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())

    /**
     * Runs once for each presenter instance, at construction, and not each time a view attaches.
     */
    init {
        loadData()
    }

    // region DATA LOADER
    private fun loadData() {
        // Shows placeholder values first: 0 days and the "not relevant" text remain until the
        // local read returns.
        viewState.updateAvailableVacationDaysCount(0)
        viewState.updateActualDateText(null)
        val disposable = threadWrapper { vacationManager.getVacationRemainingDaysLocal() }
            .subscribe({ days ->
                viewState.updateAvailableVacationDaysCount(days?.daysCount ?: 0)
                viewState.updateActualDateText(
                    days?.dateUpdated?.let {
                        // dateUpdated is passed to Date(Long), so it is treated as milliseconds
                        // since the epoch.
                        dateFormat.format(Date(it))
                    }
                )
            }, { t ->
                viewState.showMessage(t.localizedMessage ?: getString(R.string.err_unknown))
            })
        addDisposable(disposable)
    }
    // endregion

    // region UPDATE DAYS COUNT REMOTELY
    private var isDaysCountUpdateInProgress = false

    fun onUpdateDaysCountClicked() {
        // Drops a tap while the flag is set, so at most one remote request runs after the flag is
        // raised.
        if (isDaysCountUpdateInProgress) return
        // The spinner starts here, on the main thread (it animates a view); the flag is set
        // inside the wrapped block, so it takes effect only when that block runs.
        viewState.setIsDaysCountUpdateInProgress(true)
        val disposable = threadWrapper {
            isDaysCountUpdateInProgress = true
            vacationManager.getVacationRemainingDaysRemote()
        }
            .subscribe({ days ->
                viewState.updateAvailableVacationDaysCount(days.value?.daysCount ?: 0)
                // A null days.value shows 0 days and the "not relevant" text, the same as an empty
                // local result.
                viewState.updateActualDateText(
                    days.value?.dateUpdated?.let {
                        dateFormat.format(Date(it))
                    }
                )
                // The success path and the error path both clear the flag and stop the spinner, so
                // a failed request does not leave refresh locked.
                isDaysCountUpdateInProgress = false
                viewState.setIsDaysCountUpdateInProgress(false)
            }, { t ->
                viewState.showMessage(t.localizedMessage ?: getString(R.string.err_unknown))
                isDaysCountUpdateInProgress = false
                viewState.setIsDaysCountUpdateInProgress(false)
            })
        addDisposable(disposable)
    }
    // endregion

    // region MENU ACTION HANDLERS
    fun onVacationScheduleButtonClicked() {
        // Each handler pushes the target screen onto the router's stack, so the back button
        // returns to this menu.
        router.navigateTo(VacationScheduleMainFragment.getScreen())
    }

    fun onCalendarButtonClicked() {
        router.navigateTo(VacationCalendarFragment.getScreen())
    }

    fun onMyRequestsButtonClicked() {
        router.navigateTo(VacationUserRequestsFragment.getScreen())
    }

    fun onEmployeesRequestsButtonClicked() {
        router.navigateTo(VacationEmployeesRequestsFragment.getScreen())
    }

    fun onNewRequestButtonClicked() {
        router.navigateTo(VacationNewRequestFragment.getScreen())
    }
    // endregion
}
