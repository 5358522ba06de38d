/*
 * Drives the alert service screens through StartPath: the main list of services, the
 * single-service and multi-service settings screens, the delivery-method screen, and the name
 * picker used as a category filter. Each test puts its extra data into the Server's store before
 * opening the screens, and reads the result back from the same store's subscriptions list. The
 * private helpers build on each other: openMain signs in and deep-links, openSettings and
 * pickMailAndHr start from it, and checkRow ticks a row by touching its name. Every step waits for
 * its fragment or text first, because views are looked up in whichever fragment is at the front.
 */
package com.teltenia.mcs.alerts

import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import android.view.View
import android.widget.TextView
import com.teltenia.mcs.allViews
import com.teltenia.mcs.assertReadDown
import com.teltenia.mcs.shell.assertBeside
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.contrastOf
import com.teltenia.mcs.topInWindow
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.touch
import android.widget.EditText
import com.teltenia.mcs.presentation_layer.screen.alert_service.main.AlertServiceMainFragment
import com.teltenia.mcs.presentation_layer.screen.alert_service.settings_single.AlertServiceSettingsSingleFragment
import org.junit.After
import android.widget.CompoundButton
import com.google.gson.JsonParser
import com.teltenia.mcs.presentation_layer.screen.alert_service.settings_multi.AlertServiceSettingsMultiFragment
import com.teltenia.mcs.presentation_layer.screen.alert_service.settings_select_methods.AlertServiceSettingsSelectMethodsFragment
import com.teltenia.mcs.presentation_layer.screen.name_picker.NamePickerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** The alert service's services, one picked, a system and the e-mail chosen, the subscription on the server,
 *  its row touched (a first touch closes the notice over the screen) and the subscription changed;
 *  two picked, the warning while one has no system picked, their delivery method chosen on its own screen; the category filter; a subscription edited shows its
 *  systems ticked; its rule: no saving before a system is picked. */
@RunWith(RobolectricTestRunner::class)
class AlertServiceTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    /**
     * The path is closed before the server is stopped.
     */
    @After fun stop() { path.close(); server.stop() }

    @Test
    fun aServicePickedWithASystemAndEmailIsSubscribedThenItsRowTouchedToChangeIt() {
        // openSettings leaves the single-service settings screen showing "Почтовый сервер". That
        // system is ticked here, then the e-mail method, and saving waits until the button is
        // enabled.
        openSettings()
        checkRow(R.id.name_text_view, "Почтовый сервер")
        touch(shown(R.id.emailButton))
        path.waitUntil("the save button") { path.front()!!.requireView().findViewById<View>(R.id.actionButton).isEnabled }
        path.tap("Сохранить")
        // The ?. chain keeps the wait polling while the store has no list yet. The wait ends only
        // when the list has exactly one entry.
        path.waitUntil("the subscription on the server") {
            server.store().get("app.company.example", "/api/v1/mobile/alert_service/subscriptions")?.asJsonArray?.size() == 1
        }
        val s = server.store().get("app.company.example", "/api/v1/mobile/alert_service/subscriptions").asJsonArray[0].asJsonObject
        // asString reads the id whether the server stores it as a JSON string or as a number. The
        // system is checked by a contains test on the JSON text of the systems list.
        assertEquals("11", s.get("serviceId").asString)
        assertTrue(s.toString(), s.get("notifyEmail").asBoolean)
        assertTrue(s.toString(), s.get("systems").toString().contains("1101"))
        path.awaitFront(AlertServiceMainFragment::class.java)
        // The notice is looked up in the activity, not in the front fragment, and the same view
        // object is reused for every later check of whether it is shown.
        val notice = path.activity.findViewById<View>(R.id.screenForegroundView)
        path.waitUntil("the notice of the subscription") { notice.isShown }
        // the notice has its own face: its light words on a plate of its own, not on the tab bar
        val words = allViews(notice).first { it.id == R.id.textView && it.isShown } as TextView
        // Only the red channel is tested as a sign of light text. For example, white 0xFFFFFFFF
        // has red 255 and passes, while a dark grey of 0x333333 has red 51 and fails.
        assertTrue(words.text.isNotEmpty() && android.graphics.Color.red(words.currentTextColor) > 200)
        // Walks up from the words' parent and stops before the notice itself. At least one
        // ancestor must have a background. A background that is not a ColorDrawable gives null,
        // and null != 0, so it also counts as a plate.
        assertTrue(generateSequence(words.parent as View) { it.parent as? View }.takeWhile { it !== notice }
            .any { it.background != null && (it.background as? android.graphics.drawable.ColorDrawable)?.alpha != 0 })
        // A lambda, so that each call looks the row up again in whatever fragment is at the front
        // at that moment.
        val row = { allViews(path.front()!!.requireView()).first { it.id == R.id.service_name_text_view && it.isShown } }
        touch(row())
        // The first touch must only close the notice and leave the same screen in front. The
        // second touch on the row is what opens the settings.
        assertFalse("the touch closes the notice over the screen", notice.isShown)
        touch(row())
        path.awaitFront(AlertServiceSettingsSingleFragment::class.java)
        path.awaitText("Почтовый сервер")
        // SMS is added on top of the saved e-mail method. The later check expects e-mail still on
        // and the systems left as "[1101]".
        touch(shown(R.id.smsButton))
        path.waitUntil("the save button") { shown(R.id.actionButton).isEnabled }
        touch(shown(R.id.actionButton))
        // singleOrNull makes the wait hold only while there is exactly one subscription. An edit
        // that added a second entry instead of changing the first would never satisfy it.
        path.waitUntil("the change on the server") {
            server.store().get("app.company.example", "/api/v1/mobile/alert_service/subscriptions")?.asJsonArray
                ?.singleOrNull()?.asJsonObject?.get("notifySms")?.asBoolean == true
        }
        val changed = server.store().get("app.company.example", "/api/v1/mobile/alert_service/subscriptions").asJsonArray[0].asJsonObject
        assertTrue(changed.toString(), changed.get("notifyEmail").asBoolean && changed.get("systems").toString() == "[1101]")
    }

    @Test
    fun noSystemPickedCannotBeSaved() {
        val settings = openSettings()
        // Here the e-mail method is ticked by its checkbox rather than by emailButton. Save must
        // stay disabled while no system is ticked, and become enabled only after checkRow ticks
        // one.
        touch(shown(R.id.emailCheckbox))
        val save = settings.requireView().findViewById<View>(R.id.actionButton)
        path.waitUntil("the e-mail ticked") { settings.requireView().findViewById<android.widget.CompoundButton>(R.id.emailCheckbox).isChecked }
        assertFalse(save.isEnabled)
        checkRow(R.id.name_text_view, "Почтовый сервер")
        path.waitUntil("the save button") { save.isEnabled }
    }

    @Test
    fun twoServicesAreSubscribedWithTheMethodChosenOnItsScreen() {
        pickMailAndHr()
        path.awaitText("Кадровый портал")
        assertTrue(path.texts().toString(), path.texts().contains("Почтовый сервер"))
        checkRow(R.id.name_text_view, "Почтовый сервер")
        // with no system of "Кадры" picked the next step stays put and the warning shows at the screen's foot
        touch(shown(R.id.settingsButton))
        path.awaitText("Чтобы продолжить, выберите объекты в сервисе «Кадры»")
        // Checks that the "next" step did not move on: the multi-service screen is still in front.
        assertTrue(path.front() is AlertServiceSettingsMultiFragment)
        // its words read on its plate, which stands above the screen's buttons, not over them
        val warning = allViews(path.activity.window.decorView).first { it is TextView && it.isShown && it.text.startsWith("Чтобы продолжить") } as TextView
        assertTrue("contrast ${contrastOf(warning)}", contrastOf(warning) >= 4.5)
        // The plate is the nearest ancestor whose class simple name is SnackbarLayout, matched on
        // the name alone.
        val plate = generateSequence(warning as View) { it.parent as? View }.first { it.javaClass.simpleName == "SnackbarLayout" }
        // For example, a plate with top 1500 and height 120 ends at 1620, so it passes if
        // bottomLayout starts at 1650 and fails if bottomLayout starts at 1600.
        path.waitUntil("the warning above the buttons") { topInWindow(plate) + plate.height <= topInWindow(shown(R.id.bottomLayout)) }
        // the warning stands over the list's last rows for a while: its system is ticked once it has gone
        path.waitUntil("the warning gone") { !plate.isShown }
        checkRow(R.id.name_text_view, "Кадровый портал")
        path.click(R.id.settingsButton)
        path.awaitFront(AlertServiceSettingsSelectMethodsFragment::class.java)
        // The method screen must list its title and the three methods before any of them is
        // picked.
        assertTrue(path.texts().toString(), path.texts().containsAll(listOf("Способы оповещения", "Электронная почта", "SMS", "Push-уведомления")))
        touch(shown(R.id.emailCheckbox))
        path.waitUntil("the e-mail ticked") { (shown(R.id.emailCheckbox) as CompoundButton).isChecked }
        touch(shown(R.id.smsButton))
        path.waitUntil("the SMS ticked") { (shown(R.id.smsCheckbox) as CompoundButton).isChecked }
        touch(shown(R.id.buttonReady))
        // Only one set of methods is chosen, yet both services must end up subscribed.
        path.waitUntil("both subscriptions on the server") {
            server.store().get("app.company.example", "/api/v1/mobile/alert_service/subscriptions")?.asJsonArray?.size() == 2
        }
        // associate keys each entry by serviceId, so equality with the expected map checks that
        // both ids are there and that each holds only its own system; a duplicate serviceId would
        // collapse into a single key.
        val systems = server.store().get("app.company.example", "/api/v1/mobile/alert_service/subscriptions").asJsonArray
            .associate { it.asJsonObject.get("serviceId").asString to it.asJsonObject.get("systems").toString() }
        assertEquals(mapOf("11" to "[1101]", "12" to "[1201]"), systems)
        // Only the first entry's methods are checked: both e-mail and SMS must be on.
        val sub = server.store().get("app.company.example", "/api/v1/mobile/alert_service/subscriptions").asJsonArray[0].asJsonObject
        assertTrue(sub.toString(), sub.get("notifyEmail").asBoolean && sub.get("notifySms").asBoolean)
    }

    /** Two services picked, a system ticked, then "Выбрать ещё сервисы": the tick is dropped, so the next "Далее" shows it unticked. */
    @Test
    fun aSystemTickedThenLeftToPickMoreServicesIsDropped() {
        pickMailAndHr()
        path.awaitText("Почтовый сервер")
        checkRow(R.id.name_text_view, "Почтовый сервер")
        path.waitUntil("the system ticked") { ticked("Почтовый сервер") }
        // continueSelectionButton goes back to the main list. The "Далее" tap then reopens the
        // multi-service screen, where the earlier tick must be gone.
        touch(shown(R.id.continueSelectionButton))
        path.awaitFront(AlertServiceMainFragment::class.java)
        path.tap("Далее")
        path.awaitFront(AlertServiceSettingsMultiFragment::class.java)
        path.awaitText("Почтовый сервер")
        assertFalse(ticked("Почтовый сервер"))
    }

    @Test
    fun theCategoryFilterListsThatCategorysServicesOnly() {
        // Adds category "2" and puts service 12 ("Кадры") in it, so the filter picks one service.
        // "Почта" is expected to drop out.
        server.store().add("app.company.example", "/api/v1/mobile/alert_service/categories",
            JsonParser.parseString("""{"id": "2", "name": "Кадровые системы", "active": true}"""))
        addService("2", "12", "Кадры", """[{"id": 1201, "name": "Кадровый портал"}]""")
        openMain()
        path.awaitText("Кадры")
        assertEquals("Поиск по названию", (shown(R.id.searchEditText) as EditText).hint.toString())
        path.touch("Фильтр")
        path.awaitFront(NamePickerFragment::class.java)
        path.awaitText("Кадровые системы")
        checkRow(R.id.name_text_view, "Кадровые системы")
        path.click(R.id.actionButton)
        path.awaitFront(AlertServiceMainFragment::class.java)
        // contains matches exact texts only, so a longer title that starts with "Почта" would not
        // count as the service.
        path.waitUntil("that category's service only") { path.texts().contains("Кадры") && !path.texts().contains("Почта") }
    }

    @Test
    fun aSubscriptionTouchedShowsItsSystemsTicked() {
        // Service 12 is put in category "1" with two systems, and subscription 77 holds only
        // system 1202 ("Табель") with e-mail on, SMS off and push off.
        addService("1", "12", "Кадры", """[{"id": 1201, "name": "Кадровый портал"}, {"id": 1202, "name": "Табель"}]""")
        server.store().add("app.company.example", "/api/v1/mobile/alert_service/subscriptions", JsonParser.parseString(
            """{"id": 77, "serviceId": 12, "notifyEmail": true, "notifySms": false, "notifyPush": false, "systems": [1202],
               "service": {"id": "12", "name": "Кадры", "active": true, "code": "hr", "categoryId": "1"}}"""))
        openMain()
        // Returns null until the subscribed row is shown, which lets waitUntil poll it and lets
        // the later touch find it again.
        val name = { allViews(path.front()!!.requireView()).firstOrNull { it.id == R.id.service_name_text_view && it.isShown && (it as TextView).text.toString() == "Кадры" } }
        path.waitUntil("the subscribed service") { name() != null }
        // "Мои подписки": the service's name, then its delivery methods under it
        assertReadDown(name()!!.parent as View, R.id.service_name_text_view, R.id.alert_service_methods_text_view)
        touch(name()!!)
        val settings = path.awaitFront(AlertServiceSettingsSingleFragment::class.java)
        path.awaitText("Табель")
        assertTrue(ticked("Табель"))
        assertFalse(ticked("Кадровый портал"))
        // The settings list only the subscribed service's systems, so no system of "Почта" may
        // show.
        assertFalse(path.texts().toString(), path.texts().contains("Почтовый сервер"))
        assertTrue(settings.requireView().findViewById<CompoundButton>(R.id.emailCheckbox).isChecked)
    }

    /**
     * A service needs two store entries: the service itself, and a systems entry whose id is the
     * same service id. The service id goes in as a JSON string, while the systems id goes in as a
     * number. systems is spliced in as raw JSON, so it must be a valid array text.
     */
    private fun addService(category: String, id: String, name: String, systems: String) {
        server.store().add("app.company.example", "/api/v1/mobile/alert_service/services",
            JsonParser.parseString("""{"id": "$id", "name": "$name", "active": true, "code": "s$id", "categoryId": "$category"}"""))
        server.store().add("app.company.example", "/api/v1/mobile/alert_service/systems",
            JsonParser.parseString("""{"id": $id, "serviceSystems": $systems}"""))
    }

    /**
     * Kotlin's first throws NoSuchElementException when no shown view in the front fragment has
     * this id.
     */
    private fun shown(id: Int): View = allViews(path.front()!!.requireView()).first { it.id == id && it.isShown }

    private fun ticked(system: String): Boolean {
        // The name is matched without checking isShown. The checkbox is looked up in the name's
        // parent, so the name and its checkbox must share a parent in the row.
        val name = allViews(path.front()!!.requireView()).first { it.id == R.id.name_text_view && (it as TextView).text.toString() == system }
        return (name.parent as View).findViewById<CompoundButton>(R.id.checkbox).isChecked
    }

    /** The services "Почта" and "Кадры" ticked on the main screen, then "Далее" to their systems. */
    private fun pickMailAndHr() {
        addService("1", "12", "Кадры", """[{"id": 1201, "name": "Кадровый портал"}]""")
        openMain()
        path.awaitText("Кадры")
        // Rows on the main screen are labelled by serviceNameTextView, while rows on the settings
        // screens use name_text_view. That is why checkRow takes the label id as a parameter.
        checkRow(R.id.serviceNameTextView, "Почта")
        checkRow(R.id.serviceNameTextView, "Кадры")
        path.tap("Далее")
        path.awaitFront(AlertServiceSettingsMultiFragment::class.java)
    }

    private fun openMain() {
        path.signedIn()
        path.deepLink(DeepLinkScreen.ALERT_SERVICE)
        path.awaitFront(AlertServiceMainFragment::class.java)
    }

    private fun openSettings(): AlertServiceSettingsSingleFragment {
        openMain()
        path.awaitText("Почта")
        checkRow(R.id.serviceNameTextView, "Почта")
        // The next button turns enabled only after a service is ticked, so the click waits for it.
        path.waitUntil("the next button") { path.front()!!.requireView().findViewById<View>(R.id.actionButton).isEnabled }
        path.click(R.id.actionButton)
        val settings = path.awaitFront(AlertServiceSettingsSingleFragment::class.java)
        path.awaitText("Почтовый сервер")
        return settings
    }

    /** Ticks the checkbox of the list row whose [label] view reads [text], the box beside its name, by a finger on the name. */
    private fun checkRow(label: Int, text: String) {
        val name = allViews(path.front()!!.requireView()).first { it.id == label && (it as TextView).text.toString() == text }
        val box = (name.parent as View).findViewById<View>(R.id.checkbox)
        // The position check comes before the touch, so a row whose box is not beside its name
        // fails the test before anything is ticked. The finger lands on the name, not on the box
        // itself.
        assertBeside(box, name as TextView)
        touch(name)
    }
}
