/*
 * Serializable ways the splash screen can start, passed to authorization; LoginWithCode carries a
 * code.
 */
package com.teltenia.mcs.presentation_layer.screen.splash

import java.io.Serializable

sealed class SplashStartMode : Serializable {
    class LoginWithCode(val code: String) : SplashStartMode()
    class Logout : SplashStartMode()
    class Simple : SplashStartMode()
}
