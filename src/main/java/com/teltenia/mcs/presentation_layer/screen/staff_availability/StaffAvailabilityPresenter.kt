/*
 * Holds the three staff availability pages (shift, report card, my brigade) and hands them to the
 * view as soon as it is created. It then starts two background requests, one for today's employees
 * and one for employee statuses. Both results are written into staffAvailabilityManager. Each
 * subscription is registered with addDisposable. When the presenter is destroyed, the manager's
 * data is cleared.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability

import android.util.Log

import androidx.fragment.app.FragmentFactory

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.VPAdapterItem
import com.teltenia.mcs.data_layer.model.staff_availability_manager.StaffAvailabilityEmployee
import com.teltenia.mcs.data_layer.request_body.staff_availability.GetEmployeesRequestBody
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.staff_availability.my_brigade.MyBrigadeFragment
import com.teltenia.mcs.presentation_layer.screen.staff_availability.report_card.ReportCardFragment
import com.teltenia.mcs.presentation_layer.screen.staff_availability.shift.ShiftFragment

import java.time.LocalDate
import java.time.format.DateTimeFormatter

@InjectViewState
class StaffAvailabilityPresenter(
    private val employeeUserCode: String,
) : BaseFragmentPresenter<StaffAvailabilityView>() {

    /**
     * The page fragments are created once, here, with fresh FragmentFactory instances. Only the
     * shift page receives the employee user code.
     */
    private val pages: List<VPAdapterItem> = listOf(
        VPAdapterItem(
            ShiftFragment.getScreen(employeeUserCode).createFragment(FragmentFactory()),
            getString(R.string.shift),
        ),
        VPAdapterItem(
            ReportCardFragment.getScreen().createFragment(FragmentFactory()),
            getString(R.string.report_card),
        ),
        VPAdapterItem(
            MyBrigadeFragment.getScreen().createFragment(FragmentFactory()),
            getString(R.string.my_brigade),
        ),
    )

    /**
     * This block depends on declaration order: pages is initialized above it, so it is already
     * filled when initScreens runs. If the block moved above that property, it would pass null.
     */
    init {
        viewState.initScreens(pages)
        getEmployees()
        getStatuses()
    }

    fun navigateBack() {
        router.exit()
    }

    private fun getEmployees() {
        threadWrapper {

            val getEmployeesRequestBody = GetEmployeesRequestBody().apply {
                // ISO_LOCAL_DATE gives the device's current date in yyyy-MM-dd form.
                date = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)
                // With limit 100 and offset 0, only the first 100 employees are requested; no
                // further pages are fetched.
                limit = 100
                offset = 0
                pernr = employeeUserCode
            }

            staffAvailabilityManager.getEmployees(getEmployeesRequestBody)
        }.subscribe(
            { response ->
                when {
                    // An internal server error leaves the screen; any other failed response
                    // is reported to the user.
                    response.isSuccessful -> {
                        val employees =
                            response.value ?: listOf<StaffAvailabilityEmployee>()
                        staffAvailabilityManager.setEmployeesList(employees)
                    }
                    // Employees can't be loaded: leave the screen
                    response.error is ApiError.InternalServerError -> {
                        viewState.showToast(getString(R.string.service_unavailable))
                        router.exit()
                    }
                    else -> {
                        viewState.showMessage(
                            response.error?.displayMessage ?: getString(R.string.err_unknown)
                        )
                    }
                }
            },
            { error ->
                Log.e(
                    "getEmployees",
                    "Error fetching employees: ${error.localizedMessage}"
                )

                viewState.showMessage(
                    error.localizedMessage
                        ?: getString(R.string.default_error_message)
                )
            }
        ).also { addDisposable(it) }
    }

    private fun getStatuses() {
        threadWrapper {
            staffAvailabilityManager.getEmployeeStatuses()
        }.subscribe(
            {
                // A success flag with a null value falls through to the else branch, so the user
                // sees the error's message or err_unknown.
                if (it.isSuccessful && it.value != null) {
                    staffAvailabilityManager.statuses = it.value
                    // The report card's filter lists the statuses known when the brigade was set; the brigade may
                    // have come first, so its filter is built again with them.
                    staffAvailabilityManager.setEmployeesList(staffAvailabilityManager.localEmployees.value ?: listOf())
                } else {
                    viewState.showMessage(
                        it.error?.displayMessage ?: getString(R.string.err_unknown)
                    )
                }
            },
            {
                viewState.showMessage(
                    it.localizedMessage ?: getString(R.string.err_unknown)
                )
            },
        ).also { addDisposable(it) }
    }

    override fun onDestroy() {
        // Manager data is cleared before the base presenter is torn down.
        staffAvailabilityManager.clearData()
        super.onDestroy()
    }

}
