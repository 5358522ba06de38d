/*
 * Declares what the vacation employees' requests screen adds to BaseFragmentView. The
 * StateStrategyType on each method tells Moxy how to treat the call: list and error calls are kept
 * as the latest state and replayed when a view attaches, while snackbar calls run once.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_employees_requests

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.vacation.EmployeeVacationRequest
import com.teltenia.mcs.data_layer.model.vacation.VacationRequest
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface VacationEmployeesRequestsView : BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateRequestsView(list: List<VacationRequest>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSnackbarVacationStatusChanged(request: EmployeeVacationRequest)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSnackbarVacationStatusRestored()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setError(error: String?)

}
