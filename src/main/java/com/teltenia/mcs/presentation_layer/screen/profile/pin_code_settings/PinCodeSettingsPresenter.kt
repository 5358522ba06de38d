/*
 * Keeps the settings screen in step with the PIN and biometric flags held by userManager.
 * attachView pushes both flags, and the biometric card shows only while the PIN is enabled.
 */
package com.teltenia.mcs.presentation_layer.screen.profile.pin_code_settings

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.pin_code.PinCodeMode
import com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_main.PinCodeMainActivity

@InjectViewState
class PinCodeSettingsPresenter : BaseFragmentPresenter<PinCodeSettingsView>() {

    override fun attachView(view: PinCodeSettingsView) {
        super.attachView(view)
        val isPinEnabled = userManager.isPinCodeEnabled
        val isTouchIdEnabled = userManager.isBiometricAuthorizationEnabled
        viewState.setPinCodeEnabled(isPinEnabled)
        viewState.setTouchIdVisibility(isPinEnabled)
        viewState.setTouchIdEnabled(isTouchIdEnabled)
    }

    /**
     * Example: if the PIN is on, newState is false, so the flag is cleared and the card is hidden.
     * If the PIN is off, the flag is left as it is and only the PIN activity opens.
     */
    fun onPinCodeChanged() {
        val newState = !userManager.isPinCodeEnabled
        if (!newState) {
            userManager.isPinCodeEnabled = newState
            viewState.setTouchIdVisibility(newState)
        } else {
            // Enter PIN
            router.navigateTo(PinCodeMainActivity.getScreen(PinCodeMode.EDIT_OR_ENTER))
        }
    }

    fun onTouchIdChanged() {
        userManager.isBiometricAuthorizationEnabled = !userManager.isBiometricAuthorizationEnabled
    }

    /**
     * The flag is cleared before navigating, so it stays false unless the PIN screen sets it
     * again.
     */
    fun onPinCodeChangeButtonClicked() {
        userManager.isPinCodeEnabled = false
        router.navigateTo(PinCodeMainActivity.getScreen(PinCodeMode.EDIT_OR_ENTER))
    }
}
