/*
 * Declares the vacation-requests screen's view contract on top of BaseFragmentView. Each method's
 * annotation names the state strategy the state class uses for that call.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_user_requests

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.vacation.VacationRequest
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface VacationUserRequestsView : BaseFragmentView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setNewRequestButtonVisible(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateRequestsView(list: List<VacationRequest>)
    /**
     * The one-shot annotations mark the two snackbar calls as events rather than lasting screen
     * state.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSnackbarVacationStatusChanged(request: VacationRequest)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSnackbarVacationStatusRestored()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setError(error: String?)
}
