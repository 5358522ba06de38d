/*
 * Declares the display operations a presenter drives on the single alert-service settings screen:
 * picker list, service name, email and phone text, save-button and checkbox states, and an error
 * text. Each method is tagged with AddToEndSingleStrategy, so the view state keeps only the newest
 * call of each and replays it to a view that attaches later.
 */
package com.teltenia.mcs.presentation_layer.screen.alert_service.settings_single

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.adapter.name_picker_adapter.NamePickerModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface AlertServiceSettingsSingleView : BaseFragmentView {

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateNamePickerList(namePickerList: List<NamePickerModel>)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setServiceName(name: String?)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setEmail(email: String?)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setPhone(sms: String?)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateSaveButtonState(enabled: Boolean)

    /**
     * animationEnabled defaults to true in this interface, and the state class inherits that
     * default, so a caller that omits it gets an animated change.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateEmailCheckboxState(enabled: Boolean, animationEnabled: Boolean = true)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateSmsCheckboxState(enabled: Boolean, animationEnabled: Boolean = true)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updatePushCheckboxState(enabled: Boolean, animationEnabled: Boolean = true)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setError(error: String?)

}
