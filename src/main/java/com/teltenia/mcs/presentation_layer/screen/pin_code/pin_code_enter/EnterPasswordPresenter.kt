/*
 * Drives a four-digit PIN keypad. Digits build up in password, and the fourth digit schedules a
 * check on a main-thread handler after a short delay. A correct PIN or a biometric success both
 * reach onPinCodeIsValid. There, depending on mode, the presenter either synchronizes data and
 * routes to the main or splash screen, or invokes the callback. Logout chains two background
 * calls, clearing the Firebase token and then logging out. The returned link then opens in custom
 * tabs or the sign-in screen.
 */
package com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_enter

import android.os.Handler
import android.os.Looper
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.AuthorizationState
import com.teltenia.mcs.data_layer.model.web_sockets.PushMessageData
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.main.MainActivity
import com.teltenia.mcs.presentation_layer.screen.pin_code.PinCodeMode
import com.teltenia.mcs.presentation_layer.screen.splash.SplashActivity

@InjectViewState
@Suppress("LeakingThis", "RedundantUnitReturnType")
class EnterPasswordPresenter(
    private val mode: PinCodeMode,
    private val callback: (() -> Unit)?,
    private val pushMessageData: PushMessageData?,
    private val isCustomTabsSupports: Boolean,
) : BaseFragmentPresenter<EnterPasswordView>() {

    companion object {
        const val PASSWORD_LENGTH = 4
        const val HANDLER_DELAY = 200L
    }

    /**
     * Bound to the main looper, so delayed checks run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var password: String = ""

    init {
        viewState.setBiometricAuthorizationEnabled(userManager.isBiometricAuthorizationEnabled)
    }

    fun onAddNumberClicked(number: Char) {
        // Ignores taps once four digits are entered and the delayed check is still pending.
        if (password.length == PASSWORD_LENGTH) return
        password += number
        onPasswordChanged()
        // Any new digit hides the error left by a rejected PIN.
        viewState.setPasswordErrorVisibility(false)
        if (password.length == PASSWORD_LENGTH) checkPassword()
    }

    private fun onPasswordChanged() {
        viewState.updatePasswordView(password)
        viewState.setDeleteButtonVisible(password.isNotEmpty())
    }

    fun onDeleteButtonClicked() {
        password = password.substring(0, password.length - 1)
        viewState.updatePasswordView(password)
        if (password.isEmpty()) viewState.setDeleteButtonVisible(false)
    }

    fun onAuthSuccess() = onPinCodeIsValid()

    fun onLogoutButtonClicked() {
        addDisposable(threadWrapper { userManager.saveFirebaseToken(null) }
            .subscribe({
                // Logout starts only after the token is saved as null; a failure in either step
                // shows a message instead.
                addDisposable(threadWrapper { userManager.logout() }
                    .subscribe({ link ->
                        if (isCustomTabsSupports) {
                            // A null link is passed on as an empty string.
                            viewState.openCustomTabsView(link.orEmpty())
                        } else {
                            viewState.openSignInScreen(link.orEmpty())
                        }
                    }, { e ->
                        viewState.showMessage(e.localizedMessage ?: getString(R.string.default_error_message))
                    })
                )
            }, { e ->
                viewState.showMessage(e.localizedMessage ?: getString(R.string.default_error_message))
            })
        )
    }

    // Verifies the entered PIN after a short delay; a wrong PIN clears the input.
    private fun checkPassword(){
        // Drops any earlier pending check so only one check runs per full PIN.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            // Reads password when the delay ends, not when the check was scheduled.
            if (userManager.checkPinCode(password)) {
                onPinCodeIsValid()
            } else {
                // For example, a rejected "1234" becomes "", which hides the delete button and
                // shows the error.
                password = ""
                onPasswordChanged()
                viewState.setPasswordErrorVisibility(true)
            }
        }, HANDLER_DELAY)
    }

    private fun onPinCodeIsValid() {
        // Any other mode accepts the PIN without doing anything.
        when (mode) {
            PinCodeMode.CREATE_OR_ENTER -> synchronize()
            PinCodeMode.EDIT_OR_ENTER -> callback?.invoke()
            else -> Unit
        }
    }

    private fun synchronize() {
        viewState.setProgressVisibility(true)
        viewState.hideContentView()
        // While this runs, progress is shown and the content is hidden; showKeypad reverses both.
        addDisposable(threadWrapper { userManager.synchronizeData() }
            .subscribe(
                { state ->
                    when (state) {
                        AuthorizationState.IS_AUTH -> openMainScreen()
                        AuthorizationState.IS_NOT_AUTH -> openSplashScreen()
                        else -> showKeypad()
                    }
                }, { e ->
                    viewState.showMessage(e.localizedMessage ?: getString(R.string.default_error_message))
                    // After a failed sync the keypad returns, so the user can retry.
                    showKeypad()
                }
            ))
    }

    /**
     * Gives the keypad back, emptied, after a synchronization that opened no screen, so the PIN
     * can be entered again.
     */
    private fun showKeypad() {
        password = ""
        onPasswordChanged()
        viewState.setProgressVisibility(false)
        viewState.showContentView()
    }

    /**
     * Replaces the navigation stack and forwards the push data to the main screen.
     */
    private fun openMainScreen() = router.newRootScreen(MainActivity.getScreen(pushMessageData))

    private fun openSplashScreen() = router.newRootScreen(SplashActivity.getScreen())

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending check so it cannot touch the view after destruction.
        handler.removeCallbacksAndMessages(null)
    }
}
