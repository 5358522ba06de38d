/*
 * Decides where the splash screen goes after an authorization attempt made with the start mode.
 * Construction starts the attempt on threadWrapper right away. An unauthorized result shows the
 * sign-in button and loads release notes, and an authorization error shows a message. An
 * authorized user goes to the pin code screen after DELAY or, without a pin code, to the logout
 * URL. The sign-in button requests an authorization link and opens it, every subscription is
 * handed to addDisposable, and push message data is held until the pin code screen opens.
 */
package com.teltenia.mcs.presentation_layer.screen.splash

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.AuthorizationState
import com.teltenia.mcs.data_layer.model.web_sockets.PushMessageData
import com.teltenia.mcs.presentation_layer.base.BaseActivityPresenter
import com.teltenia.mcs.presentation_layer.screen.main.MainActivity
import com.teltenia.mcs.presentation_layer.screen.pin_code.PinCodeMode
import com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_main.PinCodeMainActivity

@InjectViewState
class SplashPresenter(
    private val splashStartMode: SplashStartMode,
    private var pushMessageData: PushMessageData?,
    private val isCustomTabsSupports: Boolean
) : BaseActivityPresenter<SplashView>() {

    /**
     * Runs from the constructor, so the first view commands reach viewState before any view may be
     * attached.
     */
    init {
        checkAuthorization()
    }

    /**
     * A null argument keeps the current data; the value is read only when the pin code screen
     * actually opens.
     */
    fun setPushMessageData(pushMessageData: PushMessageData?) {
        if (pushMessageData == null) return
        this.pushMessageData = pushMessageData
    }

    private fun checkAuthorization() {
        // Hidden while the check runs; only the two not-authorized outcomes and a stream failure
        // show it again.
        viewState.setAuthorizationButtonVisible(false)
        val disposable = threadWrapper { userManager.authorizate(splashStartMode) }
            .subscribe({
                when (it) {
                    AuthorizationState.IS_NOT_AUTH -> {
                        viewState.setAuthorizationButtonVisible(true)

                        val disposableRc = threadWrapper { userManager.loadReleaseNotes() }
                            .subscribe({ response ->
                                if (response.isSuccessful && response.value != null) {
                                    // Release notes need both success and a non-null value;
                                    // otherwise the error's displayMessage, possibly null, is
                                    // shown.
                                    viewState.showReleaseNotes(response.value!!)
                                } else viewState.showMessage(response.error?.displayMessage)
                            }, { viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown)) })

                        addDisposable(disposableRc)
                    }
                    AuthorizationState.IS_NOT_AUTH_WITH_ERROR -> {
                        viewState.setAuthorizationButtonVisible(true)
                        viewState.showMessage(getString(R.string.err_authorization_error))
                    }
                    AuthorizationState.IS_AUTH -> {
                        if (userManager.isPinCodeEnabled) {
                            // With a pin code enabled, wait DELAY and then open the pin code
                            // screen; otherwise fetch the logout URL.
                            postDelayed(DELAY) { openPinCodeScreen() }
                        } else redirectToLogout()
                    }
                    else -> {
                    }
                }
            }) {
                viewState.setAuthorizationButtonVisible(true)
                viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
            }

        addDisposable(disposable)
    }

    fun onAuthorizationButtonClicked() {
        viewState.setProgressVisibility(true)
        val disposable = threadWrapper { userManager.generateAuthorizationLink() }
            .subscribe({
                viewState.setProgressVisibility(false)
                // The two checks are independent, so a response carrying both an error and a value
                // shows the message and also opens the link.
                if (it.error != null) viewState.showMessage(it.error?.displayMessage)
                if (it.isSuccessful && it.value != null) openAuthScreen(it.value!!)
            }, {
                viewState.setProgressVisibility(false)
                viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
            })

        addDisposable(disposable)
    }

    private fun openAuthScreen(authUrl: String) {
        viewState.openSignInScreen(authUrl)
    }

    private fun redirectToLogout() {
        val disposable = threadWrapper { userManager.authorizationData }
            .subscribe({
                // A null result or missing logoutUrl is passed on as an empty string.
                val logoutUrl = it?.logoutUrl.orEmpty()
                // isCustomTabsSupports, fixed at construction, picks which view method opens the
                // URL.
                if (isCustomTabsSupports) viewState.openCustomTabsView(logoutUrl)
                else viewState.openSignInScreen(logoutUrl)
            }, { viewState.showMessage(it?.localizedMessage ?: getString(R.string.err_unknown)) })

        addDisposable(disposable)
    }

    private fun openPinCodeScreen() {
        // Replaces the back stack, passing whatever push data was set last.
        router.newRootScreen(PinCodeMainActivity.getScreen(PinCodeMode.CREATE_OR_ENTER, pushMessageData))
    }

    @Suppress("unused")
    private fun openMainScreen() {
        router.newRootScreen(MainActivity.getScreen())
    }

    companion object {
        private const val DELAY = 3000L
    }
}
