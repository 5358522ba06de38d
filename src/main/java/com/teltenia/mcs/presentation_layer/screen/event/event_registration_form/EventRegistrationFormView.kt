/*
 * Declares the calls a presenter makes on the event registration form: send button state, error
 * text, the property list and the date picker. Each call uses AddToEndSingleStrategy, so a
 * reattached view gets only the latest call of each kind.
 */
package com.teltenia.mcs.presentation_layer.screen.event.event_registration_form

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.adapter.event.registration_form_properties.EventRegistrationFormPropertiesAdapterItem
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface EventRegistrationFormView : BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSendButtonEnabled(isEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setError(error: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateEventRegistrationFormPropertiesAdapterItemList(list: List<EventRegistrationFormPropertiesAdapterItem>)

    /**
     * AddToEndSingleStrategy keeps this request queued after it runs, so a view that attaches
     * later is asked to show the dialog again.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDatePickerDialog(item: EventRegistrationFormPropertiesAdapterItem.DatePicker)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDateToAdapterItem(itemId: Long, date: Long?)
}
