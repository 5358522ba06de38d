/*
 * Tests the services tab against a new in-process server for each test. catalogue() opens the tab,
 * passes its first-run onboarding and waits for the food tile. Each test then reaches a tile,
 * search, a list, the sorting sheet, settings or favourites. Tests seed or remove store records
 * before the screen loads, then poll the store for what the app wrote back. Intents to a browser,
 * a chooser or the dialler are read from Robolectric's record of started activities, not launched.
 */
package com.teltenia.mcs.shell

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import androidx.fragment.app.FragmentActivity
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.gson.JsonParser
import com.teltenia.libs.uikit.cells.TextImageCell
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.awaitDialogText
import com.teltenia.mcs.clickInDialog
import com.teltenia.mcs.contrastOf
import com.teltenia.mcs.touch
import com.teltenia.mcs.topInWindow
import com.teltenia.mcs.touchInDialog
import com.teltenia.mcs.presentation_layer.dialog.services_sorting.ServicesSortingDialog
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import standin.Server

/** The services tab: the catalogue after its first-run onboarding, a tile's deeplink or web page, search, settings, favourites. */
@RunWith(RobolectricTestRunner::class)
class ServicesCatalogueTest {

    private lateinit var server: Server
    private val shell = ShellPath()
    private val path get() = shell.path
    /**
     * The store key under which the app's own API data is filed.
     */
    private val host = "app.company.example"

    @Before
    fun startServer() { server = Server.start() }

    @After
    fun stopServer() {
        path.close()
        server.stop()
    }

    /**
     * The onboarding shows first on the tab; only its start button leads to the catalogue, so
     * every catalogue test goes through it.
     */
    private fun catalogue(): RedesignServicesFragment {
        shell.main()
        shell.tab("Сервисы", OnBoardingFragment::class.java)
        path.click(R.id.startButton)
        val catalogue = path.awaitFront(RedesignServicesFragment::class.java)
        // The food tile's name shows that the catalogue's data has loaded.
        shell.await("Питание")
        return catalogue
    }

    /**
     * Reads the service as the server holds it at the moment of the call, so polling sees the
     * app's writes.
     */
    private fun service(id: Int) = server.store().get("app.company.example", "/api/v1/service_menu/service/$id").asJsonObject

    @Test
    fun afterTheOnboardingATileOpensItsDeeplinkScreen() {
        // Food, service 1, is already a favourite in the seed; marking service 2 gives "Мои
        // сервисы" the two tiles checked below.
        server.store().put(host, "/api/v1/service_menu/service/2", JsonParser.parseString("""{"isFavorite": true}"""))
        val catalogue = catalogue()
        // the screen's title, drawn by its collapsing toolbar (whose own view takes the toolbar's title place), has room
        val bar = catalogue.requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)
        // Reads a private field by reflection. The names are the Material library's internal
        // fields, so they must match the library version in use.
        fun <T> field(of: Any, name: String) = of.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(of) as T
        // Both flags are needed: the layout's title enabled and its helper drawing the collapsing
        // title.
        assertTrue(bar.isTitleEnabled && field<Boolean>(bar, "drawCollapsingTitle"))
        val title = field<Any>(bar, "collapsingTextHelper")
        assertEquals("Сервисы", field<CharSequence>(title, "textToDraw").toString())
        val drawn = field<android.text.StaticLayout>(title, "textLayout")
        val bounds = field<android.graphics.RectF>(title, "currentBounds")
        // The drawn line needs a width, and its bounds must lie within the bar's height, so the
        // title is not clipped off the bottom.
        assertTrue("the title drawn ${drawn.getLineWidth(0)} px wide in $bounds",
            drawn.getLineWidth(0) > 0 && bounds.width() > 0 && bounds.bottom <= bar.height)
        // "Мои сервисы": its two tiles side by side, each a circle a finger takes, not a third of the screen, its name readable
        val tiles = catalogue.requireView().findViewById<View>(R.id.rv_favorites)
        // Counts only titles that are shown, so exactly the two favourites must be on screen.
        path.waitUntil("my two services") { shell.views(tiles).count { it.id == R.id.title && it.isShown } == 2 }
        val (food, vacation) = listOf("Питание", "Отпуска").map { name -> shell.views(tiles).first { it.id == R.id.title && (it as TextView).text.toString() == name } as TextView }
        // The circle is a sibling of the title, found through their common parent.
        val circle = { title: View -> (title.parent as View).findViewById<View>(R.id.circle_view) }
        // Window coordinates as x at index 0 and y at index 1.
        val at = { v: View -> IntArray(2).also { v.getLocationInWindow(it) } }
        // Same row means the same top; side by side means food's right edge is at or left of the
        // other tile's left edge.
        assertTrue("${at(food).toList()}, ${at(vacation).toList()}", at(food)[1] == at(vacation)[1] && at(food)[0] + food.width <= at(vacation)[0])
        val dp = tiles.resources.displayMetrics.density
        // Between 48 and 96 dp; at a density of 2 that is 96 to 192 px.
        assertTrue("a circle ${circle(food).width} px", circle(food).width in (48 * dp).toInt()..(96 * dp).toInt())
        assertTrue(contrastOf(food) >= 4.5)
        // the tabs that choose them read above them
        val tabs = catalogue.requireView().findViewById<View>(R.id.tab_layout)
        // The tabs' bottom edge must be at or above the circles' top edge.
        assertTrue(topInWindow(tabs) + tabs.height <= topInWindow(circle(food)))
        // The touch is on the circle, the part a finger takes, and it opens the food screen.
        touch(circle(food))
        path.awaitFront(FoodFragment::class.java)
    }

    @Test
    fun aWebTileOpensItsPageWithTheAccessTokenCookie() {
        catalogue()
        shell.tap("Портал")
        val web = path.awaitFront(ZniWebViewFragment::class.java)
        val webView = web.requireView().findViewById<WebView>(R.id.zniWebView)
        // The web tile's page loads in the app's own WebView at the portal's address.
        assertEquals("https://portal.example/", shadowOf(webView).lastLoadedUrl)
        val token = App.appComponent.userManager.oauthToken!!.accessToken
        // The access token the app holds is set as a cookie for the page's address before it
        // loads.
        assertTrue(CookieManager.getInstance().getCookie("https://portal.example/").orEmpty().contains("access_token=$token"))
    }

    @Test
    fun aBrowserTileOpensItsPageInTheBrowser() {
        // Service 6 keeps its URL but has isWebView false, which sends it out of the app.
        server.store().put("app.company.example", "/api/v1/service_menu/service/6", JsonParser.parseString(
            """{"transition":{"type":"url","value":"https://portal.example/","isWebView":false}}"""))
        catalogue()
        shell.tap("Портал")
        var started: Intent? = null
        // Each read takes the next recorded start, so starts that are not a chooser are skipped
        // until the chooser appears.
        path.waitUntil("the browser asked for") {
            started = shadowOf(path.app).nextStartedActivity
            started?.action == Intent.ACTION_CHOOSER
        }
        // The chooser carries the real view intent in its extra.
        val view = started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://portal.example/", view.dataString)
    }

    @Test
    fun searchFindsAServiceByPartOfItsName() {
        catalogue()
        // The search item is passed to the fragment directly, with no touch on the toolbar menu.
        path.front()!!.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.search))
        val search = path.awaitFront(ServicesSearchFragment::class.java)
        val field = shell.views(search.requireView()).filterIsInstance<EditText>().first()
        // "Командир" is the start of "Командировки" and shares nothing with "Отпуска", which must
        // disappear.
        field.setText("Командир")
        shell.await("Командировки")
        assertEquals(null, shell.shown("Отпуска"))
        shell.tap("Отмена")
        path.awaitFront(RedesignServicesFragment::class.java)
    }

    /** A category, added to the server, with its card on the catalogue and only the services it holds. */
    private fun addCategory(isCard: Boolean) = server.store().add(host, "/api/v1/service_menu/category", JsonParser.parseString(
        """{"id":7,"sort":3,"sortExpandedList":3,"isCard":$isCard,"isExpandedList":false,"name":"Кадровые",
           "image":null,"imageDark":null,"isVisible":true,"serviceIds":[3]}"""))

    @Test
    fun searchFindsACategoryThatOpensItsServices() {
        // Not a card, so the category is reached through search and not from a tile on the
        // catalogue.
        addCategory(isCard = false)
        catalogue()
        path.front()!!.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.search))
        val search = path.awaitFront(ServicesSearchFragment::class.java)
        shell.views(search.requireView()).filterIsInstance<EditText>().first().setText("Кадр")
        shell.tap("Кадровые")
        path.awaitFront(ServicesListFragment::class.java)
        shell.await("Командировки")
        // The category holds only service 3, so food is absent from its list.
        assertEquals(null, shell.shown("Питание"))
    }

    /** All services listed, the row at rest, the sorting button touched. */
    private fun openSorting() {
        catalogue()
        path.touch("Все сервисы")
        val list = path.awaitFront(ServicesListFragment::class.java)
        shell.await("Командировки")
        // The sort button is touched only after the toggles' row has stopped, so the touch is not
        // taken as a drag.
        rowAtRest()
        touch(list.requireView().findViewById(R.id.sort_button))
    }

    /** The toggles' row scrolls smoothly to its start or its category on the frames drawn, taking touches as a drag until it stops. */
    private fun rowAtRest() {
        var frames = 0
        // ++frames > 5 is first true on the sixth call, so the wait lasts six drawn frames.
        path.waitDrawing("the toggles' row at rest") { ++frames > 5 }
    }

    @Test
    fun aCategoryCardOpensItsServicesAndTheFavouritesToggleShowsTheFavourites() {
        // A card this time, so the category is tapped on the catalogue itself.
        addCategory(isCard = true)
        catalogue()
        shell.tap("Кадровые")
        val list = path.awaitFront(ServicesListFragment::class.java)
        shell.await("Командировки")
        assertEquals(null, shell.shown("Питание"))
        rowAtRest()
        // The favourites toggle narrows the category's list to favourites: food appears and the
        // category's own service goes.
        touch(list.requireView().findViewById(R.id.btn_toggle_favorite))
        shell.await("Питание")
        assertEquals(null, shell.shown("Командировки"))
    }

    @Test
    fun theAllServicesListSortedByTheAlphabetGroupsTheServicesByTheirFirstLetter() {
        catalogue()
        path.touch("Все сервисы")
        val list = path.awaitFront(ServicesListFragment::class.java)
        shell.await("Командировки")
        // above the full list: a category's toggle, then the sorting
        fun toggle(text: String) = shell.views(list.requireView()).first { it is ToggleButton && it.isShown && it.text.toString() == text }
        // toggle() throws until an "Офис" toggle is shown; runCatching turns that into a false
        // result for the wait.
        path.waitUntil("the categories' toggles") { runCatching { toggle("Офис") }.isSuccess }
        rowAtRest()
        touch(toggle("Офис"))
        // Filtering by office keeps the portal and drops the business-trips service.
        path.waitUntil("only the office's services") { shell.shown("Портал") != null && shell.shown("Командировки") == null }
        rowAtRest()
        touch(toggle("Все"))
        shell.await("Командировки")
        touch(list.requireView().findViewById(R.id.sort_button))
        path.awaitDialogText("По алфавиту")
        val byAlphabet = ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_by_alphabet)
        // At least 48 dp high; with a density of 2, that means 96 px or more.
        path.waitUntil("the sort rows a finger can take, ${byAlphabet.height} px") {
            byAlphabet.height >= 48 * byAlphabet.resources.displayMetrics.density
        }
        val sheetTitle = shell.views(ShadowDialog.getLatestDialog().window!!.decorView).first { it is TextView && it.text.toString() == "Сортировка списка" }
        // The sheet's title sits above its first option.
        assertTrue("the sheet's title on top", topInWindow(sheetTitle) < topInWindow(byAlphabet))
        path.touchInDialog("По алфавиту")
        // Single-letter headers К and П appear once the list is grouped by first letter.
        path.waitUntil("the letters' headers") { shell.shown("К") != null && shell.shown("П") != null }
        assertEquals(null, shell.shown("Персональные"))
        // a search with no result says so
        val message = list.requireView().findViewById<TextView>(R.id.screen_message_description)
        assertFalse(message.isShown)
        shell.views(list.requireView().findViewById(R.id.search_view)).filterIsInstance<EditText>().first().setText("Бассейн")
        path.waitUntil("the no-result message") { message.isShown }
        assertEquals("По вашему запросу ничего не найдено", message.text.toString())
    }

    @Test
    fun aSortPickedJustBeforeTheAppIsLeftIsShownOnReturn() {
        openSorting()
        // Picked, then the app is left at once, before the sheet can close.
        path.touchInDialog("По алфавиту")
        // the home button pressed while the sheet still shows the new tick
        path.leave()
        // Advances the main looper's clock by a second, running whatever was posted for that span
        // while the app is away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Returning must show the alphabetical grouping that was picked just before leaving.
        path.back()
        path.waitUntil("the letters' headers") { shell.shown("К") != null && shell.shown("П") != null }
    }

    /** The sorting sheet open when the list is made again by the system (as on a turn of the device): the sheet, with none to tell
     *  of a pick, closes. */
    @Test
    fun theSortingSheetClosesWhenTheListIsMadeAgain() {
        openSorting()
        path.awaitDialogText("По алфавиту")
        // Recreates the activity as the system would on a turn, with the sheet still open.
        path.recreate()
        path.waitUntil("the list made again") { path.front() != null }
        // No dialog fragment under the sheet's tag survives the recreation.
        assertNull((path.activity as FragmentActivity).supportFragmentManager.findFragmentByTag(ServicesSortingDialog.TAG))
    }

    @Test
    fun aUsefulContactAddedOnTheServerIsShownAndDialled() {
        // A second visible contact added to the store, shown in the catalogue's contacts block.
        server.store().add(host, "/api/v1/service_menu/usefulContact", JsonParser.parseString(
            """{"id":2,"sort":2,"name":"Охрана","phoneNumber":"+70000000200","imgAndroid":null,"imgAndroidDark":null,"isVisible":true}"""))
        catalogue()
        shell.await("Полезные контакты")
        shell.tap("Охрана")
        // The contact's phone button sits inside the dialog the tap opens.
        path.clickInDialog(R.id.btn_phone_number)
        var dial: Intent? = null
        path.waitUntil("the dialler asked for") {
            dial = shadowOf(path.app).nextStartedActivity
            dial?.action == Intent.ACTION_DIAL
        }
        // Only digits and the plus sign are kept from the dial URI before comparing, so any other
        // characters in it do not matter.
        assertEquals("+70000000200", dial!!.data!!.schemeSpecificPart.filter { it.isDigit() || it == '+' })
    }

    @Test
    fun hidingABlockInTheSettingsIsStoredOnTheServerAndTheResetShowsItAgain() {
        catalogue()
        shell.tap("Настройки разделов")
        val settings = path.awaitFront(ServicesSettingsFragment::class.java)
        // Setting isChecked in code fires the switch's listener as a touch would, which sends the
        // change to the server.
        shell.switchOf("Полезные контакты").isChecked = false
        path.waitUntil("the block hidden on the server") {
            // Block 5 in the store is the useful-contacts block the switch controls.
            !server.store().get("app.company.example", "/api/v1/service_menu/settings/5").asJsonObject.get("isVisible").asBoolean
        }
        // Hiding a block leaves the settings screen open.
        assertTrue(settings.isAdded)
        shell.tap("Сбросить настройки")
        path.waitUntil("the block shown again on the server") {
            server.store().get("app.company.example", "/api/v1/service_menu/settings/5").asJsonObject.get("isVisible").asBoolean
        }
    }

    @Test
    fun aLongPressOnAFavouriteRemovesItFromTheFavourites() {
        catalogue()
        // The food service starts as a favourite in the seed, so there is something to remove.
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
        // More than one view can carry this id, so the first that is shown is clicked.
        shell.allViews().first { it.id == R.id.all_services_button && it.isShown }.performClick()
        path.awaitFront(ServicesListFragment::class.java)
        // Climbs from the text to its TextImageCell, whose icon button is the favourite control.
        val cell = generateSequence<View>(shell.await("Командировки")) { it.parent as? View }.first { it is TextImageCell }
        cell.findViewById<View>(com.teltenia.libs.uikit.R.id.iconButton).performClick()
        path.waitUntil("the favourite stored on the server") { service(3).get("isFavorite").asBoolean }
    }

    @Test
    fun aServerErrorOnTheBlocksIsShownAndNoTileIs() {
        // Without the blocks' settings on the server, the catalogue's request for them fails.
        server.store().remove("app.company.example", "/api/v1/service_menu/settings")
        shell.main()
        shell.tab("Сервисы", OnBoardingFragment::class.java)
        // Cleared so that only a toast raised after the start button can satisfy the wait.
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
        // Setting the switch in code fires its listener, and the services manager reflects it at
        // once.
        toggle.isChecked = false
        assertFalse(App.appComponent.servicesManager.isNeedShowNewServicesScreen())
        // With the switch off, the tab opens the legacy services fragment and skips the
        // onboarding.
        shell.tab("Сервисы", ServicesFragment::class.java)
        // The food text is read from the app's resources, unlike the two literal titles that
        // follow.
        shell.await(path.activity.getString(R.string.food))
        shell.await("Положение об отпусках")
        shell.await("Экстренные службы")
    }
}
