/*
 * Declares every display update a presenter can push to the vacation reschedule screen. It covers
 * transfer texts, two separate date ranges with their day counts and picker configs, the signers,
 * section visibility, the planned vacations list and the send button state. Each method is tagged
 * with AddToEndSingleStrategy, so the view state keeps only the latest call of each kind. A view
 * that attaches later is rebuilt from those stored calls.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_reschedule

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.model.vacation.VacationPlanDataInfo
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.DatePickerDialog

/**
 * Extends the base fragment view, so any state class for this interface must also forward the
 * toolbar, menu, message and keyboard calls declared there.
 */
interface VacationRescheduleView : BaseFragmentView {
    /**
     * A null text is passed through unchanged; how the screen shows it is up to the implementing
     * view.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateTransferFormat(text: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateTransferType(text: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateStartDateView(text: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateEndDateView(text: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateDateDifferenceView(daysCount: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setVacationStartDateConfig(config: DatePickerDialog.DialogConfig)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setVacationEndDateConfig(config: DatePickerDialog.DialogConfig)

    /**
     * The Part methods repeat the date methods above for a second range with its own fields and
     * configs, so updating one range never touches the other.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateStartDatePartView(text: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateEndDatePartView(text: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateDateDifferencePartView(daysCount: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setVacationStartDatePartConfig(config: DatePickerDialog.DialogConfig)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setVacationEndDatePartConfig(config: DatePickerDialog.DialogConfig)

    /**
     * A null employee is allowed and replaces any earlier signer in the stored state.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateMainSigner(employee: Employee?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateOtherSignersPersons(employees: List<Employee>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setMergeTransferVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPartsTransferVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPlannedVacationsList(plannedVacationsList: List<VacationPlanDataInfo>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSendButtonEnabled(isEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setButtonProgressVisibility(isVisible: Boolean)
}
