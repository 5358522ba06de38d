/*
 * Loads one community's members when it is constructed and sends the results to the view as
 * viewState commands. Employee clicks go through the router to the employee detail screen.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_members

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.employees.about_employee.AboutEmployeeFragment

@InjectViewState
class CommunityMembersPresenter(val communityId: String?) : BaseFragmentPresenter<CommunityMembersView>() {

    /**
     * Keeps the last successful result. It is empty until the load succeeds, and a thrown error
     * does not change it.
     */
    var employees: List<Employee> = emptyList()

    init {
        // Loading runs in init, so it happens once per presenter instance rather than on every
        // view attach.
        loadEmployees()
    }

    fun onEmployeeClicked(employee: Employee) {
        router.navigateTo(AboutEmployeeFragment.getScreen(employee))
    }

    private fun loadEmployees() {
        viewState.setProgressVisibility(true)
        // A null community id is sent as "0". The subscription is registered through
        // addDisposable.
        addDisposable(threadWrapper { employeeManager.searchEmployeesByCommunity(communityId ?: "0") }
            .subscribe({ response ->
                viewState.setProgressVisibility(false)
                // A null value is treated as an empty list, which then shows the error layout.
                employees = response.value ?: emptyList()
                viewState.setErrorVisibility(employees.isEmpty())
                viewState.updateEmployees(employees)
                // The subtitle is shown only when at least one employee was returned.
                viewState.setNumOfMembersSubtitleVisibleOrGone(employees.isEmpty().not())
                // An error in the response is shown after the list update, even if data came with
                // it.
                response.error?.let { error ->
                    viewState.showMessage(error.displayMessage)
                }
            }, { t ->
                viewState.setProgressVisibility(false)
                // If the throwable has no localized message, the unknown-error string resource is
                // used.
                viewState.showMessage(t.localizedMessage ?: getString(R.string.err_unknown))
                viewState.setErrorVisibility(true)
                viewState.updateEmployees(emptyList())
            })
        )
    }
}
