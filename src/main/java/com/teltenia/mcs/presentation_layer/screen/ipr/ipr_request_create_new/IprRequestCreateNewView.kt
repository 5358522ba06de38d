/*
 * Declares what a presenter can tell the new-request screen to do: show the item list, set up the
 * desired-date picker, open a time picker, update the date and time labels, and enable the button.
 * Each method carries a Moxy replay strategy.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_request_create_new

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.ppe.PPEItem
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.DatePickerDialogCalendar
import com.teltenia.mcs.presentation_layer.dialog.StringPickerDialog

interface IprRequestCreateNewView : BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updatePpeItemsList(list: List<PPEItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDesiredDateConfig(config: DatePickerDialogCalendar.DialogConfig)

    /**
     * Only this method is one-shot here. The time picker opens once and is not reopened when a
     * view re-attaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDesiredTimePickerDialog(config: StringPickerDialog.DialogConfig)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateDesiredDateView(text: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateDesiredTimeView(text: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setButtonEnabled(isEnabled: Boolean)
}
