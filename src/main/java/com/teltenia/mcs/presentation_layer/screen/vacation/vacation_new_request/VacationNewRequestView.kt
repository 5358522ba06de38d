package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_new_request

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.DatePickerDialog

/**
 * Every method here but clearTransferReasonText uses AddToEndSingleStrategy. The view state keeps
 * only the latest call of each such method and replays it whenever a view attaches, so each call
 * should carry current state, not a one-off event.
 */
interface VacationNewRequestView : BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateVacationType(text: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateTransferReasonLayoutVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateTransferReasonEditTextVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateTransferReason(text: String?)

    /**
     * A one-off event: delivered once (on the next attach if no view is attached), never replayed,
     * so a comment typed after it survives the view's return from another screen.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun clearTransferReasonText()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateStartDateView(text: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateEndDateView(text: String?)

    /**
     * The count is passed through as given. No range or sign check is made on this path.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateDateDifferenceView(daysCount: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateMainSigner(employee: Employee?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateApproverPerson(employee: Employee?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateApproverVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateAlternatePerson(employee: Employee?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateFunctionalManager(employee: Employee?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateFunctionalManagerVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateOtherSignersPersons(employees: List<Employee>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSendButtonEnabled(isEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setVacationStartDateConfig(config: DatePickerDialog.DialogConfig)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setVacationEndDateConfig(config: DatePickerDialog.DialogConfig)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setMaterialAssistancePaymentLayoutVisible(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setVacationDelayAgreedLayoutVisible(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setButtonProgressVisibility(isVisible: Boolean)

}
