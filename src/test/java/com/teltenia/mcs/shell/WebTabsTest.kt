/*
 * Robolectric tests that drive the app through ShellPath against a local server, which is started
 * before each test and stopped after it and whose store serves the JSON the app fetches. One test
 * adds a menu item and checks the web view and cookie of the tab it makes. The other two share
 * blockedUserLogsOut, which stores a block before sign-in, runs the test's own step on the error
 * screen, then logs out.
 */
package com.teltenia.mcs.shell

import android.webkit.CookieManager
import android.webkit.WebView
import com.google.gson.JsonParser
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.screen.error.ErrorFragment
import com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_main.PinCodeMainActivity
import com.teltenia.mcs.presentation_layer.screen.sign_in.SignInActivity
import com.teltenia.mcs.presentation_layer.screen.zni.webview.ZniWebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Server

/** The HR-portal tab and the blocked-user screen. */
@RunWith(RobolectricTestRunner::class)
class WebTabsTest {

    private lateinit var server: Server
    private val shell = ShellPath()
    private val path get() = shell.path
    private val host = "app.company.example"

    @Before
    fun startServer() { server = Server.start() }

    @After
    fun stopServer() { server.stop() }

    @Test
    fun theHrPortalTabLoadsThePortalWithTheAccessTokenCookie() {
        // The menu is read, extended and put back before main(), so the new item is already stored
        // when the app signs in and loads its tabs.
        val menu = server.store().get(host, "/api/v1/service_menu/menu").asJsonObject
        menu.getAsJsonObject("data").getAsJsonArray("menuItems").add(JsonParser.parseString(
            """{"name":"Портал HR","tag":"hrPortal","state":"enabled","url":"https://portal.example/hr"}"""))
        server.store().put(host, "/api/v1/service_menu/menu", menu)
        shell.main()
        val web = shell.tab("Портал HR", ZniWebViewFragment::class.java)
        val webView = web.requireView().findViewById<WebView>(R.id.zniWebView)
        assertEquals("https://portal.example/hr", shadowOf(webView).lastLoadedUrl)
        val token = App.appComponent.userManager.oauthToken!!.accessToken
        // The cookie is looked up for the portal's own URL, so the token must have been set for
        // that address; orEmpty makes a missing cookie fail the check instead of throwing.
        assertTrue(CookieManager.getInstance().getCookie("https://portal.example/hr").orEmpty().contains("access_token=$token"))
    }

    @Test
    fun aGloballyBlockedUserSeesTheMessageAndCanOnlyLogOut() = blockedUserLogsOut {
        shell.await("Доступ закрыт администратором")
        shell.await("Доступ ограничен")
    }

    /** The blocked-user screen made again by the system (as on a turn of the device) still logs out. */
    @Test
    fun aGloballyBlockedUserCanLogOutWhenTheScreenIsMadeAgain() = blockedUserLogsOut {
        // After recreate, the error fragment must be in front again before the shared steps tap
        // its button.
        path.recreate()
        path.awaitFront(ErrorFragment::class.java)
    }

    /** A user blocked for the whole app signs in: the error screen, [onErrorScreen] done on it, its only button logs out. */
    private fun blockedUserLogsOut(onErrorScreen: () -> Unit) {
        // Stored before signIn so the user's record already carries the global block when the app
        // reads it.
        server.store().put(host, "/standin/users/100001", JsonParser.parseString(
            """{"blackListType":"global","blackListMessage":"Доступ закрыт администратором"}"""))
        path.signIn()
        path.follow(PinCodeMainActivity::class.java)
        path.awaitFront(ErrorFragment::class.java)
        onErrorScreen()
        shell.tap("Понятно")
        // Reaching SignInActivity with isAuth false shows that the button ended the session rather
        // than only closing the screen.
        path.follow(SignInActivity::class.java)
        assertFalse(App.appComponent.userManager.isAuth)
    }
}
