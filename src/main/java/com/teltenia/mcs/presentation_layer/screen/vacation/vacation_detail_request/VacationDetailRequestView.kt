/*
 * Defines what the vacation request details screen must show. A presenter pushes the status text
 * and colour, the request data, the names of the employee and of the people around the request,
 * and the visibility of each action button, and the view renders them. Every method here is tagged
 * with AddToEndSingleStrategy. A view state therefore keeps only the latest call of each method
 * and replays it to a view that attaches later, for example after the screen is recreated.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_detail_request

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.vacation.VacationRequest
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

/**
 * Besides its own methods, this contract includes everything in BaseFragmentView, so an
 * implementation must cover both sets.
 */
interface VacationDetailRequestView: BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setVacationRequestStatusText(text: String, color: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateVacationRequestInfoView(vacationRequest: VacationRequest)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setEmployeeLayoutVisible(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateEmployeeView(fullName: String?, positionName: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateSignerEmployeeView(fullName: String?)

    /**
     * Takes a non-null list, so having no other signers is sent as an empty list rather than null,
     * while the single-name methods accept null.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateOtherSignersView(fullNames: List<String>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateFunctionalManagerEmployeeView(fullName: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateApproverEmployeeView(fullName: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateDeputyEmployeeView(fullName: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setWithdrawRequestButtonVisible(isVisible: Boolean)

    /**
     * Enabled state is a separate method from the withdraw button's visibility, so the view state
     * keeps the latest value of each on its own.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setWithdrawRequestButtonEnabled(isEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRescheduleButtonVisible(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setApproveButtonVisible(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDecisionByApproverButtonVisible(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setNewRequestButtonVisible(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setReadOrderButtonVisible(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setError(error: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTitleText(title: String)

}
