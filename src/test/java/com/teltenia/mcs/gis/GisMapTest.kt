/*
 * Drives the signed-in app through a deep link to the map screen with location granted. It checks
 * four things: the web map's URL, the access token set as a cookie, the loading overlay's size,
 * and the overlay hiding once the page finishes. It then closes the map with its back button. Each
 * test starts the server in start and stops it in stop, and StartPath carries the app, activity
 * and waiting helpers between steps.
 */
package com.teltenia.mcs.gis

import android.Manifest
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.touch
import com.teltenia.mcs.presentation_layer.screen.gis.GisMapFragment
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

/** The map with the location granted: the company's web map loaded with the user's token as a cookie. */
@RunWith(RobolectricTestRunner::class)
class GisMapTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun theMapLoadsWithTheUsersToken() {
        path.signedIn()
        // Both location permissions are granted before the deep link, so the map opens in its
        // granted state.
        shadowOf(path.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        path.deepLink(DeepLinkScreen.GIS)
        val map = path.awaitFront(GisMapFragment::class.java)
        val web = map.requireView().findViewById<WebView>(R.id.webView)
        assertEquals("https://mcs.example/mobile/", shadowOf(web).lastLoadedUrl)
        val token = com.teltenia.mcs.App.appComponent.userManager.oauthToken!!.accessToken
        // The cookie is read for the same URL the view loaded; contains is used since getCookie
        // joins every cookie for that URL.
        assertTrue(CookieManager.getInstance().getCookie("https://mcs.example/mobile/").contains("nlmk_gis_auth_token=$token"))
        val foreground = map.requireView().findViewById<View>(R.id.foregroundLayout)
        // The message lists the screen's texts, so a failure shows what was shown instead.
        assertTrue(path.texts().toString(), foreground.isShown && path.texts().contains("Подождите, идёт загрузка"))
        // The frame of a WebView is its engine's to set (none runs here): its measure is the size the layout gives it.
        assertEquals(listOf(foreground.width, foreground.height), listOf(web.measuredWidth, web.measuredHeight))
        // The map must span the whole window width and more than half its height.
        assertTrue("the map ${web.measuredWidth}x${web.measuredHeight} px",
            web.measuredWidth == path.activity.window.decorView.width && web.measuredHeight > path.activity.window.decorView.height / 2)
        // No page loads here, so the finished callback is called by hand; it is what hides the
        // overlay.
        shadowOf(web).webViewClient.onPageFinished(web, "https://mcs.example/mobile/")
        assertFalse(foreground.isShown)
        path.touch("Вернуться к сервисам")
        // Polled, since the screen change after the touch does not happen at once.
        path.waitUntil("the map closed") { path.front() !is GisMapFragment }
    }
}
