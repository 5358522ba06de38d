/*
 * Declares the view contract for a code-entry screen on top of BaseFragmentView: showing the typed
 * code and toggling the delete button, error, biometric entry and content. Every method here uses
 * AddToEndSingleStrategy, so only the latest call of each is kept and replayed to a view that
 * attaches.
 */
package com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_enter

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface EnterPasswordView : BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updatePasswordView(code: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDeleteButtonVisible(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPasswordErrorVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setBiometricAuthorizationEnabled(isEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideContentView()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showContentView()

}
