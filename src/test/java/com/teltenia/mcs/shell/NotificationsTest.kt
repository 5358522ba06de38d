/*
 * Tests the notifications tab and a push delivered through the Firebase messaging service, each
 * against a new in-process server whose store holds the pushes. Each test changes the store before
 * shell.main(), so the app reads the changed data when it starts. The test then checks the screen
 * and polls the store for what the app wrote back, such as viewed flags and service options.
 * assertCountersRead checks each tab's counter for its number, a one-line label and a badge width
 * that fits. @After closes the path before stopping the server.
 */
package com.teltenia.mcs.shell

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.JsonParser
import com.google.firebase.messaging.RemoteMessage
import com.teltenia.libs.uikit.BottomNavigationView
import com.teltenia.libs.uikit.CounterBadge
import com.teltenia.libs.uikit.tab_layout.TabLayout
import com.teltenia.mcs.R
import com.teltenia.mcs.contrastOf
import com.teltenia.mcs.textsOf
import com.teltenia.mcs.touch
import com.teltenia.mcs.domain_layer.service.AppFirebaseMessagingService
import com.teltenia.mcs.presentation_layer.screen.deep_linking.DeepLinkingActivity
import com.teltenia.mcs.presentation_layer.screen.main.MainActivity
import com.teltenia.mcs.presentation_layer.screen.notifications.main.NotificationMainFragment
import com.teltenia.mcs.presentation_layer.screen.notifications.push_detail.PushDetailFragment
import com.teltenia.mcs.presentation_layer.screen.notifications.setttings.NotificationSettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.Server

/** The notifications tab and a push received through Firebase. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // words measured at their real width, as on a phone
class NotificationsTest {

    private lateinit var server: Server
    private val shell = ShellPath()
    /**
     * A getter, so each use reads the shell's current path rather than a copy taken at
     * construction.
     */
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
     * Reads the push as the server holds it at the moment of the call, so polling it sees the
     * app's later writes.
     */
    private fun push(id: String) = server.store().get(host, "/standin/pushes/$id").asJsonObject

    /** A business trip's push unread besides the seed's: each service's tab then has a counter. */
    private fun tripPushUnread() = server.store().add(host, "/standin/pushes", JsonParser.parseString("""{"id": "p4", "title": "Командировка",
        "body": "Командировка согласована", "objectId": "9", "isViewed": false, "createdAt": "2026-12-11T09:00:00.000", "type": "business_trips", "serviceCode": "business_trips"}"""))

    /**
     * Every tab with unread pushes shows its counter (all of them, the strip scrolling sideways to the last), each beside
     * its word on one line and as wide as its number, within its tab.
     */
    private fun assertCountersRead(main: Fragment, expected: Map<String, Int>) {
        val strip = main.requireView().findViewById<TabLayout>(R.id.categoriesTabLayout)
        // A lambda rather than a list: each call reads the tabs again, so the checks after the
        // wait see the counters as they are drawn then.
        val items = { (0 until strip.tabCount).mapNotNull { strip.getTabItemAt(it) }.filter { it.isCounterVisible } }
        // The label-to-count map is compared as a whole, so one extra tab with a counter, or one
        // missing, keeps the wait going.
        path.waitDrawing("the tabs' counters $expected") { items().associate { it.text.toString() to it.count } == expected }
        items().forEach { item ->
            val (title, badge) = item.getChildAt(0) as TextView to item.getChildAt(1) as CounterBadge
            // Built first so that a failure reports the line count and the widths that broke the
            // rule.
            val what = "\"${item.text}\" ${badge.count}: ${title.lineCount} lines, counter ${badge.width} px of ${badge.minimumWidth}, " +
                "tab ${item.width} px of ${(item.parent as View).width}"
            // The badge's minimumWidth is the floor for a badge that fits its number, and the tab
            // may not be wider than the strip's parent.
            assertTrue(what, badge.isShown && title.lineCount == 1 && badge.width >= badge.minimumWidth &&
                item.width <= (item.parent as View).width)
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theTabListsThePushesAndTheDetailMarksOneViewed() {
        // The other counter test adds only the trip push and expects 3 under "Все". Marking p3
        // unread here raises "Все" to 4, while each service tab stays at 1.
        server.store().put(host, "/standin/pushes/p3", JsonParser.parseString("""{"isViewed":false}"""))
        tripPushUnread()
        // Started after the store changes, so the first load already includes them.
        shell.main()
        val tabs = shell.tab("Уведомления", NotificationMainFragment::class.java)
        shell.await("Отпуск согласован")
        shell.await("13.12")
        assertCountersRead(tabs, mapOf("Все" to 4, "Питание" to 1, "Отпуска" to 1, "Командировки" to 1))
        // a finger on the row's title: the row takes it (its icon takes no touch)
        path.touch("Новости")
        // The touch lands on the row's title text, and the row, not its icon, handles it.
        path.awaitFront(PushDetailFragment::class.java)
        shell.await("Обновлён раздел новостей")
        // Opening the detail is what marks the push viewed, so the flag is polled on the server
        // rather than read once.
        path.waitUntil("the push viewed on the server") { push("p3").get("isViewed").asBoolean }
        path.activity.onBackPressed()
        val main = path.awaitFront(NotificationMainFragment::class.java)
        // the rest read at once from the toolbar's menu
        touch(shell.views(main.requireView().findViewById(R.id.toolbar)).first { it.javaClass.simpleName == "OverflowMenuButton" })
        touch(shell.await("Прочитать все"))
        // Every push in the store must be viewed, including those never opened, which only
        // "Прочитать все" can have marked.
        path.waitUntil("every push viewed on the server") {
            server.store().get(host, "/standin/pushes").asJsonArray.all { it.asJsonObject.get("isViewed").asBoolean }
        }
    }

    @Test
    fun theBottomBarsNotificationsTabShowsTheServersUnviewedCount() {
        shell.main()
        // Counted from the store rather than fixed, so the expected number follows whatever
        // unviewed pushes the seed holds.
        val unviewed = server.store().get(host, "/standin/pushes").asJsonArray.count { !it.asJsonObject.get("isViewed").asBoolean }
        val bar = path.activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // drawn as the bar draws a counter: on a tab indicated with its count, on a bar with words
        path.waitDrawing("the counter $unviewed on \"Уведомления\"") {
            // The item id is looked up by title on each frame; if no item matches, the id is null
            // and the "in" check keeps the wait going.
            val id = (0 until bar.menu.size()).map { bar.menu.getItem(it) }.firstOrNull { it.title == "Уведомления" }?.itemId
            // All three conditions must hold on the same frame: a bar with words, the tab marked
            // as indicated and its count equal to the server's.
            bar.type == BottomNavigationView.Type.ORDINARY && id in bar.indicatedItemsIds && bar.itemsNotificationCounts[id] == unviewed
        }
    }

    @Test
    fun aPushGoneFromTheServerShowsTheErrorOnItsDetail() {
        shell.main()
        shell.tab("Уведомления", NotificationMainFragment::class.java)
        // the bottom bar's words, the tabs not chosen too, each whole within its tab and readable on the bar
        val labels = shell.views(path.activity.findViewById(R.id.bottomNavigation)).filterIsInstance<TextView>().filter { it.isShown }
        // The message lists every shown label, so a missing "Уведомления" or "Профиль" can be seen
        // at once.
        assertTrue(labels.map { it.text }.toString(), labels.map { it.text.toString() }.containsAll(listOf("Уведомления", "Профиль")))
        labels.forEach { label ->
            val what = "\"${label.text}\" ${label.paint.measureText(label.text.toString())} px in ${label.width}, contrast ${contrastOf(label)}"
            // A label passes with no ellipsis on its first line, text measured no wider than the
            // view, and a contrast ratio of at least 4.5.
            assertTrue(what, label.layout.getEllipsisCount(0) == 0 && label.paint.measureText(label.text.toString()) <= label.width &&
                contrastOf(label) >= 4.5)
        }
        shell.await("Новости")
        // Removed only after the row is shown, so the row can still be tapped while its detail now
        // finds nothing on the server.
        server.store().remove(host, "/standin/pushes/p3")
        // Cleared so that a toast from an earlier step cannot satisfy the wait below.
        ShadowToast.reset()
        shell.tap("Новости")
        path.awaitFront(PushDetailFragment::class.java)
        path.waitUntil("the error shown") { ShadowToast.getTextOfLatestToast() != null }
    }

    @Test
    fun aServicesPushesSwitchedOffAreStoredAndItsTabShowsTheNoteAboveItsPushes() {
        tripPushUnread()
        shell.main()
        val main = shell.tab("Уведомления", NotificationMainFragment::class.java)
        // With only the trip push added, "Все" counts 3, one fewer than in the first test.
        assertCountersRead(main, mapOf("Все" to 3, "Питание" to 1, "Отпуска" to 1, "Командировки" to 1))
        shell.await("Питание")
        path.touch("Питание")
        shell.await("Заказ принят")
        // The settings item is passed to the fragment directly, with no touch on the toolbar menu.
        main.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.settings))
        path.awaitFront(NotificationSettingsFragment::class.java)
        val option = shell.switchOf("Питание")
        // The food service's option starts allowed, so the touch below turns it off.
        assertEquals(true, option.isChecked)
        touch(option)
        path.waitUntil("the option stored") {
            // The food option is the store's record o1; the switch's change must reach it as
            // isAllowed false.
            !server.store().get(host, "/api/v1/mobile/users/push/service/options/o1").asJsonObject.get("isAllowed").asBoolean
        }
        path.activity.onBackPressed()
        path.awaitFront(NotificationMainFragment::class.java)
        // Touching the tab again makes its list load the page that now carries the note.
        path.touch("Питание")
        // the tab's list takes its page: the note that the service's pushes are off, and its push below it
        path.waitUntil("the note on the tab") { shell.allViews().any { it is TextView && it.isShown && "«Питание»" in it.text } }
        val note = shell.allViews().first { it is TextView && it.isShown && "«Питание»" in it.text }
        // Walks up the parents from the note to the recycler view, so the note is proven to sit
        // inside the tab's list. If it is not there, first() throws.
        val list = generateSequence(note as View) { it.parent as? View }.first { it.id == R.id.notificationRecyclerView }
        path.waitUntil("the tab's push shown") { "Заказ принят" in textsOf(list) }
        // A list of zero height would hold the texts without showing them.
        assertTrue(list.height > 0)
    }

    @Test
    fun aFirebasePushShowsANotificationWhoseTapOpensItsScreen() {
        shell.main()
        // The gcm.notification keys are the ones RemoteMessage reads as its notification's title
        // and body; pushId, type and objectId travel as plain data.
        val data = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "Заказ принят")
            putString("gcm.notification.body", "Ваш заказ в столовой принят")
            putString("pushId", "p1")
            putString("type", "NOTIFICATION")
            putString("objectId", "")
        }
        // The service is created through Robolectric's lifecycle and given the message directly,
        // as the messaging library would deliver it.
        Robolectric.setupService(AppFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(data))
        val manager = path.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications
        // Exactly one notification is posted for one message.
        assertEquals(1, shown.size)
        assertEquals("Заказ принят", shadowOf(shown[0]).contentTitle.toString())
        // Sends the notification's pending intent; the next two lines then follow the activities
        // it starts, in order.
        shown[0].contentIntent.send()
        path.follow(DeepLinkingActivity::class.java)
        val main = path.follow(MainActivity::class.java)
        // the detail is laid over the main screen's root (MainActivity.showNotificationScreen)
        path.waitUntil("the push detail over the main screen") {
            // The check needs the view to exist, so the detail must be created and not just added.
            main.supportFragmentManager.fragments.any { it is PushDetailFragment && it.view != null }
        }
        shell.await("Ваш заказ в столовой принят")
        // Opening the detail from the notification marks p1 viewed on the server, as a tap in the
        // list does.
        path.waitUntil("the push viewed on the server") { push("p1").get("isViewed").asBoolean }
        // The flow ends on the main activity, with the deep-linking one already gone from the
        // front.
        assertTrue(path.activity is MainActivity)
    }
}
