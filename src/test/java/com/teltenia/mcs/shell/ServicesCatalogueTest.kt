package com.teltenia.mcs.shell

import android.content.Intent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import com.google.gson.JsonParser
import com.teltenia.libs.uikit.cells.TextImageCell
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.screen.food.FoodFragment
import com.teltenia.mcs.presentation_layer.screen.on_boarding.OnBoardingFragment
import com.teltenia.mcs.presentation_layer.screen.services.ServicesFragment
import com.teltenia.mcs.presentation_layer.screen.services.redesign_screen.RedesignServicesFragment
import com.teltenia.mcs.presentation_layer.screen.services.search.ServicesSearchFragment
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.ServicesListFragment
import com.teltenia.mcs.presentation_layer.screen.services.services_settings.ServicesSettingsFragment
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.Server

/** The services tab (jobs 7–9): the catalogue after its first-run onboarding, a tile's deeplink or web page, search, settings, favourites. */
@RunWith(RobolectricTestRunner::class)
class ServicesCatalogueTest {

    private lateinit var server: Server
    private val shell = ShellPath()
    private val path get() = shell.path

    @Before
    fun startServer() { server = Server.start() }

    @After
    fun stopServer() { server.stop() }

    private fun catalogue(): RedesignServicesFragment {
        shell.main()
        shell.tab("Сервисы", OnBoardingFragment::class.java)
        path.click(R.id.startButton)
        val catalogue = path.awaitFront(RedesignServicesFragment::class.java)
        shell.await("Питание")
        return catalogue
    }

    private fun service(id: Int) = server.store().get("app.company.example", "/api/v1/service_menu/service/$id").asJsonObject

    @Test
    fun afterTheOnboardingATileOpensItsDeeplinkScreen() {
        catalogue()
        shell.tap("Питание")
        path.awaitFront(FoodFragment::class.java)
    }

    @Test
    fun aWebTileOpensItsPageWithTheAccessTokenCookie() {
        catalogue()
        shell.tap("Портал")
        val web = path.awaitFront(ZniWebViewFragment::class.java)
        val webView = web.requireView().findViewById<WebView>(R.id.zniWebView)
        assertEquals("https://portal.example/", shadowOf(webView).lastLoadedUrl)
        val token = App.appComponent.userManager.oauthToken!!.accessToken
        assertTrue(CookieManager.getInstance().getCookie("https://portal.example/").orEmpty().contains("access_token=$token"))
    }

    @Test
    fun aBrowserTileOpensItsPageInTheBrowser() {
        server.store().put("app.company.example", "/api/v1/service_menu/service/6", JsonParser.parseString(
            """{"transition":{"type":"url","value":"https://portal.example/","isWebView":false}}"""))
        catalogue()
        shell.tap("Портал")
        var started: Intent? = null
        path.waitUntil("the browser asked for") {
            started = shadowOf(path.app).nextStartedActivity
            started?.action == Intent.ACTION_CHOOSER
        }
        val view = started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://portal.example/", view.dataString)
    }

    @Test
    fun searchFindsAServiceByPartOfItsName() {
        catalogue()
        path.front()!!.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.search))
        val search = path.awaitFront(ServicesSearchFragment::class.java)
        val field = shell.views(search.requireView()).filterIsInstance<EditText>().first()
        field.setText("Командир")
        shell.await("Командировки")
        assertEquals(null, shell.shown("Отпуска"))
    }

    @Test
    fun hidingABlockInTheSettingsIsStoredOnTheServer() {
        catalogue()
        shell.allViews().first { it.id == R.id.settings_button && it.isShown }.performClick()
        val settings = path.awaitFront(ServicesSettingsFragment::class.java)
        shell.switchOf("Полезные контакты").isChecked = false
        path.waitUntil("the block hidden on the server") {
            !server.store().get("app.company.example", "/api/v1/service_menu/settings/5").asJsonObject.get("isVisible").asBoolean
        }
        assertTrue(settings.isAdded)
    }

    @Test
    fun aLongPressOnAFavouriteRemovesItFromTheFavourites() {
        catalogue()
        assertTrue(service(1).get("isFavorite").asBoolean)
        shell.longTap("Питание")
        path.waitUntil("the removal dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        path.waitUntil("the favourite removed on the server") { !service(1).get("isFavorite").asBoolean }
    }

    @Test
    fun theAllServicesListMakesAServiceAFavourite() {
        catalogue()
        shell.allViews().first { it.id == R.id.all_services_button && it.isShown }.performClick()
        path.awaitFront(ServicesListFragment::class.java)
        val cell = generateSequence<View>(shell.await("Командировки")) { it.parent as? View }.first { it is TextImageCell }
        cell.findViewById<View>(com.teltenia.libs.uikit.R.id.iconButton).performClick()
        path.waitUntil("the favourite stored on the server") { service(3).get("isFavorite").asBoolean }
    }

    @Test
    fun aServerErrorOnTheBlocksIsShownAndNoTileIs() {
        server.store().remove("app.company.example", "/api/v1/service_menu/settings")
        shell.main()
        shell.tab("Сервисы", OnBoardingFragment::class.java)
        ShadowToast.reset()
        path.click(R.id.startButton)
        path.awaitFront(RedesignServicesFragment::class.java)
        path.waitUntil("the error shown") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(null, shell.shown("Питание"))
    }

    @Test
    fun theProfileToggleSwitchesToTheLegacyServicesScreen() {
        shell.main()
        shell.tab("Профиль", com.teltenia.mcs.presentation_layer.screen.profile.profile_main.ProfileMainFragment::class.java)
        val toggle = shell.find<CompoundButton>(R.id.newServicesSwitch)!!
        path.waitUntil("the toggle") { toggle.isShown }
        toggle.isChecked = false
        assertFalse(App.appComponent.servicesManager.isNeedShowNewServicesScreen())
        shell.tab("Сервисы", ServicesFragment::class.java)
        shell.await(path.activity.getString(R.string.food))
        shell.await("Положение об отпусках")
    }
}
