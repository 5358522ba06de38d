/*
 * Lists what a presenter can ask the screen to show: an employee list, date picker settings, the
 * chosen date, a status bottom sheet and toasts. The interface-level AddToEndSingleStrategy makes
 * each setter keep only its latest call for replay when a view reattaches.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.shift

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.staff_availability_manager.StaffAvailabilityEmployee
import com.teltenia.mcs.data_layer.response_body.staff_availability.Status
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.DatePickerDialog

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ShiftView : BaseFragmentView {

    fun setEmployeesList(list: List<StaffAvailabilityEmployee>)
    fun setStaffDateConfig(config: DatePickerDialog.DialogConfig)
    fun setDate(date: String)
    /**
     * Overrides the default so the sheet, together with its onSendClick callback, is shown only to
     * a view attached at call time.
     */
    @StateStrategyType(SkipStrategy::class)
    fun openStatusesBottomSheet(title: String, statusesList: List<Status>, onSendClick: (Status) -> Unit)
    /**
     * Shown once and not replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToast(message: String)
}
