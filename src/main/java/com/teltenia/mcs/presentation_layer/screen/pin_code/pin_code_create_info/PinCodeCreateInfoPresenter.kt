/*
 * Handles the choice made on the PIN info screen. Yes marks the PIN as enabled and replaces this
 * screen with password creation, passing mode and callback on. No marks it as disabled,
 * synchronizes user data in the background and opens the splash or main screen depending on the
 * authorization state returned. While the sync runs, the buttons stay locked through the view
 * state, and they are unlocked again whenever no screen is opened.
 */
package com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_create_info

import android.util.Log
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.AuthorizationState
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.main.MainActivity
import com.teltenia.mcs.presentation_layer.screen.pin_code.PinCodeMode
import com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_create.CreatePasswordFragment
import com.teltenia.mcs.presentation_layer.screen.splash.SplashActivity

@InjectViewState
class PinCodeCreateInfoPresenter(
    private val mode: PinCodeMode,
    private val callback: (() -> Unit)?
) : BaseFragmentPresenter<PinCodeCreateInfoView>() {

    /**
     * The flag is set before navigating, so the password screen starts with the PIN already marked
     * as enabled.
     */
    fun onYesBtnClicked() {
        userManager.isPinCodeEnabled = true
        // replaceScreen swaps out this info screen, so going back from password creation does not
        // return here.
        router.replaceScreen(
            CreatePasswordFragment.getScreen(
                mode = mode,
                callback = callback
            )
        )
    }

    fun onNoBtnClicked() {
        userManager.isPinCodeEnabled = false
        syncAndOpenScreen()
    }

    /**
     * Функция синхронизации данных и открытия следующего экрана
     */
    private fun syncAndOpenScreen() {
        // Locking the buttons first keeps a second tap from starting another sync.
        viewState.setButtonsProgress()
        // The AuthorizationState from synchronizeData reaches the first callback, and any error
        // reaches the second.
        threadWrapper {
            userManager.synchronizeData()
        }.subscribe(
            { authorizationState ->
                when (authorizationState) {
                    AuthorizationState.IS_NOT_AUTH -> {
                        router.replaceScreen(SplashActivity.getScreen())
                    }
                    AuthorizationState.IS_AUTH -> {
                        router.replaceScreen(MainActivity.getScreen())
                    }
                    // Any other state opens no screen, so the buttons are given back.
                    else -> viewState.hideButtonsProgress()
                }
            },
            { error ->
                Log.e(
                    "syncAndOpenScreen",
                    "Error during data synchronization: ${error.localizedMessage}"
                )
                // When the error has no localized message, the default error text is shown
                // instead.
                viewState.showMessage(
                    error.localizedMessage
                        ?: getString(R.string.default_error_message)
                )
                // The buttons are given back, so the choice can be made again.
                viewState.hideButtonsProgress()
            }
        ).also { addDisposable(it) }
    }

}
