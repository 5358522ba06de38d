/*
 * Declares what the delivery-method selection screen can show: the email and phone values, the
 * on/off state of the email, SMS and push checkboxes, and whether the ready button is enabled.
 * Each method is tagged AddToEndSingleStrategy, so a view state keeps only the latest call of each
 * for replay.
 */
package com.teltenia.mcs.presentation_layer.screen.alert_service.settings_select_methods

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface AlertServiceSettingsSelectMethodsView : BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setEmail(email: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPhone(sms: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateEmailCheckboxState(enabled: Boolean, animationEnabled: Boolean = true)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateSmsCheckboxState(enabled: Boolean, animationEnabled: Boolean = true)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updatePushCheckboxState(enabled: Boolean, animationEnabled: Boolean = true)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateReadyButtonState(enabled: Boolean)
}
