/*
 * Saves the user's answer on biometric login and then acts by mode. For CREATE_OR_ENTER it syncs
 * data in the background and replaces the screen according to the resulting authorization state.
 * For EDIT_OR_ENTER it runs the callback, and for any other mode it does nothing more. During the
 * sync both buttons show progress, and they are given back if no screen opens.
 */
package com.teltenia.mcs.presentation_layer.screen.pin_code.touch_id_create_info

import android.util.Log
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.AuthorizationState
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.main.MainActivity
import com.teltenia.mcs.presentation_layer.screen.pin_code.PinCodeMode
import com.teltenia.mcs.presentation_layer.screen.splash.SplashActivity

@InjectViewState
class TouchIdCreateInfoPresenter(
    private val mode: PinCodeMode,
    private val callback: (() -> Unit)?
) : BaseFragmentPresenter<TouchIdCreateInfoView>() {

    fun onYesBtnClicked() {
        // The flag is set before the mode is checked, so it stays set even if the sync later
        // fails.
        userManager.isBiometricAuthorizationEnabled = true
        onMakeChoice()
    }

    fun onNoBtnClicked() {
        userManager.isBiometricAuthorizationEnabled = false
        onMakeChoice()
    }

    private fun onMakeChoice() {
        when (mode) {
            PinCodeMode.CREATE_OR_ENTER -> syncAndOpenScreen()
            // Nothing happens here when no callback was given.
            PinCodeMode.EDIT_OR_ENTER -> callback?.invoke()
            else -> Unit
        }
    }

    private fun syncAndOpenScreen() {
        viewState.setButtonsProgress()
        val disposable = threadWrapper {
            userManager.synchronizeData()
        }
            .subscribe({
                when (it) {
                    // Each result replaces this screen rather than adding one above it, so going
                    // back does not return here.
                    AuthorizationState.IS_AUTH -> router.replaceScreen(MainActivity.getScreen())
                    AuthorizationState.IS_NOT_AUTH -> router.replaceScreen(SplashActivity.getScreen())
                    // Any other state opens no screen, so the buttons are given back.
                    else -> viewState.hideButtonsProgress()
                }
            }, { throwable ->
                Log.e("syncAndOpenScreen", "Error during data synchronization: ${throwable.localizedMessage}")
                // If the error has no localized message, the default message is shown. The buttons
                // are given back, so the choice can be made again.
                viewState.showMessage(throwable.localizedMessage ?: getString(R.string.default_error_message))
                viewState.hideButtonsProgress()
            })

        addDisposable(disposable)
    }
}
