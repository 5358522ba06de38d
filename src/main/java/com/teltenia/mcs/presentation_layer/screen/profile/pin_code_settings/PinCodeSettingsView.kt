/*
 * Declares the view contract for the PIN code and touch ID settings screen; each of its three
 * setters is stored with AddToEndSingleStrategy, so a re-created screen receives only the latest
 * value of each.
 */
package com.teltenia.mcs.presentation_layer.screen.profile.pin_code_settings

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

/**
 * Экран для настройки pin-кода и touch ID
 */
interface PinCodeSettingsView: BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPinCodeEnabled(isEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTouchIdEnabled(isEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTouchIdVisibility(isVisible: Boolean)
}
