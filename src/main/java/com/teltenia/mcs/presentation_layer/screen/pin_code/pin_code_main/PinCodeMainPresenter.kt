/*
 * Decides what the PIN code activity shows first. On creation it fetches the current user: a
 * globally blacklisted user gets an error screen whose action logs out, any other user gets a PIN
 * screen, and a failed or empty response logs out. With a stored PIN the screen asks for it;
 * without one, the mode picks an intro or a direct creation step. Each PIN screen gets a callback
 * that finishes the activity with a result, and Rx subscriptions are tracked through
 * addDisposable.
 */
package com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_main

import android.util.Log
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.web_sockets.PushMessageData
import com.teltenia.mcs.presentation_layer.base.BaseActivityPresenter
import com.teltenia.mcs.presentation_layer.screen.error.ErrorFragment
import com.teltenia.mcs.presentation_layer.screen.pin_code.PinCodeMode
import com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_create.CreatePasswordFragment
import com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_create_info.PinCodeCreateInfoFragment
import com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_enter.EnterPasswordFragment

@InjectViewState
class PinCodeMainPresenter(
    private val mode: PinCodeMode,
    private val pushMessageData: PushMessageData?
) : BaseActivityPresenter<PinCodeMainView>() {

    /**
     * Going through viewState means the finish command is queued if no view is attached yet,
     * instead of being lost.
     */
    private val pinCodeCreatedCallback: () -> Unit = { viewState.finishWithResult() }

    init {
        checkUserIsBlocked()
    }

    private fun checkUserIsBlocked() {
        addDisposable(
            threadWrapper { userManager.me }
                .subscribe(
                    { response ->
                        val me = response.value
                        if (response.isSuccessful && me != null) {
                            // Globally blacklisted users only get the error screen
                            if (me.blackListType == "global") {
                                openErrorScreen(me.blackListMessage ?: "")
                            } else {
                                openPinCodeScreen()
                            }
                        } else {
                            doLogout()
                        }
                    },
                    { t ->
                        Log.e("checkUserIsBlocked", "Error checking user blocked status: ${t.localizedMessage}")
                        doLogout()
                    }
                )
        )
    }

    private fun openPinCodeScreen() {
        val screen = if (userManager.isPinCodeExists) {
            EnterPasswordFragment
                .getScreen(mode, pinCodeCreatedCallback, pushMessageData)
        } else {
            // Example: with no stored PIN and mode EDIT_OR_ENTER, the info screen is skipped and
            // CreatePasswordFragment opens directly.
            when (mode) {
                PinCodeMode.CREATE_OR_ENTER -> PinCodeCreateInfoFragment.getScreen(mode, pinCodeCreatedCallback)
                PinCodeMode.EDIT_OR_ENTER -> CreatePasswordFragment.getScreen(mode, pinCodeCreatedCallback)
            }
        }
        // newRootScreen clears the navigation chain, so the chosen screen becomes its only entry.
        router.newRootScreen(screen)
    }

    private fun openErrorScreen(errorMessage: String) {
        val screen = ErrorFragment.getScreen(
            errorMessage,
            { doLogout() }
        )
        router.newRootScreen(screen)
    }

    private fun doLogout() {
        addDisposable(
            threadWrapper { userManager.logout() }
                .subscribe(
                    { viewState.openSignInScreen(it.orEmpty()) },
                    { error ->
                        Log.e(
                            "doLogout",
                            error.localizedMessage ?: getString(R.string.default_error_message)
                        )
                    }
                )
        )
    }

}
