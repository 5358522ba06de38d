/*
 * Drives the app's start path through StartPath against a server that is started before each test
 * and stopped after it. The paths covered are sign-in, PIN creation, a later start that asks for
 * the PIN, a forced update answer, and a logout. The tests check what the screen shows (texts and
 * view visibility) and the session state held by the app's UserManager. They also compare that
 * state with what the server's store recorded. JUnit makes a new instance for each test method, so
 * each test gets a fresh StartPath.
 */
package com.teltenia.mcs

import android.view.View
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.teltenia.mcs.presentation_layer.screen.check_update.CheckUpdatesFragment
import com.teltenia.mcs.presentation_layer.screen.main.MainActivity
import com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_enter.EnterPasswordFragment
import com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_main.PinCodeMainActivity
import com.teltenia.mcs.presentation_layer.screen.profile.profile_main.ProfileMainFragment
import com.teltenia.mcs.presentation_layer.screen.sign_in.SignInActivity
import com.teltenia.mcs.presentation_layer.screen.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** The start path, run as Android starts the app, against the stand-in server (stubs/server). */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {

    private lateinit var server: Server
    private val path = StartPath()
    /**
     * This is a getter, so it reads App.appComponent again on each use rather than keeping a
     * component from an earlier point.
     */
    private val userManager get() = App.appComponent.userManager

    @Before
    fun startServer() {
        server = Server.start()
    }

    @After
    fun stopServer() {
        // @After runs even when the test fails, so the server is always stopped.
        server.stop()
    }

    @Test
    fun signInWithTheServersCodeStoresTheTokens() {
        path.signIn()
        // Waiting for PinCodeMainActivity means the splash has moved on from the returned code
        // before the token is read.
        path.follow(PinCodeMainActivity::class.java)
        val token = userManager.oauthToken
        // The server's store lists the tokens it issued under this host and path, and the app's
        // access token must be one of them.
        val issued = server.store().get("auth.company.example", "/blitz/oauth/tokens").asJsonArray
            .map { it.asJsonObject.get("access_token").asString }
        assertTrue("${token?.accessToken} not among $issued", token?.accessToken in issued)
        assertTrue(userManager.isAuth)
        // The id is compared as a string, so its leading zeros count.
        assertEquals("004512", userManager.myId)
        // No toast may have been shown at any point during sign-in.
        assertNull("a toast at sign-in", path.toasts())
    }

    @Test
    fun aWrongPinIsRefusedAndTheRightOnePasses() {
        path.signIn()
        path.createPin("1234")
        path.waitUntil("the main screen's first tab") { path.front() != null }
        // the next start of the app asks for the PIN
        path.launch()
        path.follow(PinCodeMainActivity::class.java)
        // "0000" is not the "1234" created above, so it must be refused.
        path.enterPin("0000")
        val error = path.awaitFront(EnterPasswordFragment::class.java).requireView().findViewById<View>(R.id.invalidCodeTextView)
        // The check of the PIN does not finish within the taps, so the test polls until the error
        // text is shown.
        path.waitUntil("the wrong PIN to be refused") { error.visibility == View.VISIBLE }
        assertTrue(path.texts().containsAll(listOf("Введите ПИН-код", "Неверный ПИН-код", "Нужна помощь?")))
        // The keypad must still be laid out with a real height after the error appears.
        assertTrue(path.activity.findViewById<View>(R.id.button0).height > 0)
        path.enterPin("1234")
        path.follow(MainActivity::class.java)
    }

    @Test
    fun aForcedUpdatePutsCheckUpdatesInFront() {
        // The update answer is put in the store before sign-in, so the app's update check during
        // start reads updateRequired as true.
        server.store().put("app.company.example", "/api/v1/mobile/updates", JsonParser.parseString(
            """{"lastUpdate":{"buildNumber":"99","message":"Обновите приложение"},"updateRequired":true,"showMessage":true}"""
        ))
        path.signIn()
        path.createPin("1234")
        val update = path.awaitFront(CheckUpdatesFragment::class.java)
        assertEquals(View.VISIBLE, update.requireView().findViewById<View>(R.id.exit).visibility)
        // A forced update offers exit and hides skip.
        assertEquals(View.GONE, update.requireView().findViewById<View>(R.id.skip).visibility)
        assertTrue(path.texts().toString(), path.texts().containsAll(listOf("Обновите приложение", "Выйти", "Обновить")))
    }

    @Test
    fun logoutClearsTheSessionAndReturnsToTheSplash() {
        path.signIn()
        path.createPin("1234")
        path.waitUntil("the tabs") { path.texts().contains("Профиль") }
        path.tap("Профиль")
        path.awaitFront(ProfileMainFragment::class.java)
        path.waitUntil("the logout button") { path.front()!!.requireView().findViewById<View>(R.id.logoutButton).isShown }
        path.tap("Выйти из аккаунта")
        val signOut = path.follow(SignInActivity::class.java)
        // The sign-out page redirects back to the app's own redirect address.
        assertEquals("com.teltenia.mcs:/oauth2redirect", path.passPage(signOut))
        val splash = path.follow(SplashActivity::class.java)
        path.waitUntil("the sign-in button") { splash.findViewById<View>(R.id.authorizationButton).isShown }
        // After logout, the auth flag, the token and the stored PIN must all be cleared.
        assertFalse(userManager.isAuth)
        assertNull(userManager.oauthToken)
        assertFalse(userManager.isPinCodeExists)
    }
}
