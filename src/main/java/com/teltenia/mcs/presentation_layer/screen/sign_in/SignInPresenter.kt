/*
 * Turns the authorization code reported by SignInActivity into navigation. The router replaces its
 * stack with SplashActivity's screen, which receives the code as an intent extra.
 */
package com.teltenia.mcs.presentation_layer.screen.sign_in

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BaseActivityPresenter
import com.teltenia.mcs.presentation_layer.base.BaseActivityView
import com.teltenia.mcs.presentation_layer.screen.splash.SplashActivity

@InjectViewState
class SignInPresenter : BaseActivityPresenter<BaseActivityView>() {
    fun onGetAuthorizationCode(code: String) {
        router.newRootScreen(SplashActivity.getScreen(code))
    }
}
