/*
 * Exercises a community's screen, reached from the feed's community tab. It covers joining and the
 * about screen, a closed community without a join button, leaving through the leave sheet and that
 * sheet closing when the screen is rebuilt, the notifications badge on a row, a join that the
 * server refuses, and search by name. Tests that need the ski club add it through feed.addSkiClub,
 * as a member or not, and put JSON for its record (community 403) into the server's store before
 * the feed opens. The running club (401) is used without being added here. openLeaveSheet takes
 * the leave tests as far as the open sheet and returns the community screen's view.
 */
package com.teltenia.mcs.community

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.gson.JsonParser
import com.teltenia.mcs.awaitDialogText
import com.teltenia.mcs.R
import com.teltenia.mcs.contrastOf
import com.teltenia.mcs.presentation_layer.dialog.CommunityLeaveDialog
import com.teltenia.mcs.topInWindow
import com.teltenia.mcs.feed.FeedSteps
import com.teltenia.mcs.feed.FeedSteps.Companion.APP
import com.teltenia.mcs.presentation_layer.screen.community.community_about.CommunityAboutFragment
import com.teltenia.mcs.presentation_layer.screen.community.community_main.CommunityMainFragment
import com.teltenia.mcs.presentation_layer.screen.community.community_subjects_list.CommunitySubjectsListFragment
import com.teltenia.mcs.presentation_layer.screen.feed.feed_search.FeedSearchFragment
import com.teltenia.mcs.touch
import com.teltenia.mcs.touchIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.Server

/** A community found by its subject from the feed's communities tab, its posts shown, joined, its about screen opened; one of the user's left; a refused join; one found by its name. */
@RunWith(RobolectricTestRunner::class)
class CommunityTest {

    /**
     * A new Server is made for each test in start, so one test's store changes don't reach the
     * next.
     */
    private lateinit var server: Server
    private lateinit var feed: FeedSteps

    /**
     * The server must exist before FeedSteps is built on it.
     */
    @Before
    fun start() {
        server = Server.start()
        feed = FeedSteps(server)
    }

    /**
     * Runs after every test, passing or failing.
     */
    @After
    fun stop() = server.stop()

    @Test
    fun aCommunityIsOpenedAndJoined() {
        feed.openFeed()
        feed.openTab("Сообщество")
        feed.openAllCommunities()
        touchIn(feed.item("Спорт"), "Спорт")
        touchIn(feed.item("Клуб бега"), "Клуб бега")
        val main = feed.path.awaitFront(CommunityMainFragment::class.java).requireView()
        feed.waitText("Встреча клуба бега")
        main.findViewById<Button>(R.id.join).performClick()
        // The join is confirmed through the stored record rather than the screen; the member count
        // must then read 13.
        feed.path.waitUntil("the membership stored") { feed.find(APP, "/api/v2/mobile/info/community/list", "401").get("userIsMember").asBoolean }
        assertEquals(13, feed.find(APP, "/api/v2/mobile/info/community/list", "401").get("countMembers").asInt)
        // its "about" screen by the toolbar's icon
        feed.path.waitUntil("the about icon") { main.findViewById<View>(R.id.employee_info).isShown }
        touch(main.findViewById(R.id.employee_info))
        val about = feed.path.awaitFront(CommunityAboutFragment::class.java).requireView()
        feed.waitText("Бегаем по субботам")
        // its facts each under a title, its description too
        assertTrue(feed.path.texts().toString(), feed.path.texts().containsAll(listOf("Дата создания", "Тип сообщества", "Тематика")))
        // The description's title is found by its exact text among the shown TextViews and paired
        // with the description's body view.
        val description = listOf(feed.views(about).first { it is TextView && it.isShown && it.text.toString() == "Описание" } as TextView,
            about.findViewById<TextView>(R.id.description_text_view))
        // Passes when the subject sits above the description title, the title sits above its body,
        // and both views have a contrastOf of at least 4.5; the message prints each view's text,
        // top and contrast.
        assertTrue(description.map { "${it.text} ${topInWindow(it)} ${contrastOf(it)}" }.toString(), topInWindow(about.findViewById(R.id.subject_text_view)) <
            topInWindow(description[0]) && topInWindow(description[0]) < topInWindow(description[1]) && description.all { contrastOf(it) >= 4.5 })
    }

    @Test
    fun aClosedCommunityOffersNoJoinButton() {
        feed.addSkiClub(member = false)
        // Puts opened false and closed true for the ski club, added just above with the user not a
        // member, before the feed reads it.
        server.store().put(APP, "/api/v2/mobile/info/community/list/403", JsonParser.parseString("""{"opened": false, "closed": true}"""))
        feed.openFeed()
        feed.openTab("Сообщество")
        feed.openAllCommunities()
        touchIn(feed.item("Спорт"), "Спорт")
        touchIn(feed.item("Клуб лыжников"), "Клуб лыжников")
        val main = feed.path.awaitFront(CommunityMainFragment::class.java).requireView()
        // Waits for the header to show the club's name, so the join button is checked only once
        // the screen has filled in.
        feed.path.waitUntil("the community shown") { main.findViewById<TextView>(R.id.communityHeader).let { it.isShown && it.text.toString() == "Клуб лыжников" } }
        assertFalse("the join button", main.findViewById<Button>(R.id.join).isShown)
    }

    @Test
    fun aMemberLeavesTheCommunityThroughTheLeaveSheet() {
        val main = openLeaveSheet()
        feed.tapInDialog("Покинуть")
        // Leaving is confirmed in the store, and the member count must then be 2.
        feed.path.waitUntil("the leave stored") { !feed.find(APP, "/api/v2/mobile/info/community/list", "403").get("userIsMember").asBoolean }
        assertEquals(2, feed.find(APP, "/api/v2/mobile/info/community/list", "403").get("countMembers").asInt)
        // The screen has to switch back to a shown join button with the join label.
        feed.path.waitUntil("the join button again") { main.findViewById<Button>(R.id.join).let { it.isShown && it.text.toString() == "Вступить" } }
    }

    /** The leave sheet open when the screen is made again by the system (as on a turn of the device): the sheet closes. */
    @Test
    fun theLeaveSheetClosesWhenTheScreenIsMadeAgain() {
        openLeaveSheet()
        // Rebuilds the activity while the leave sheet is open.
        feed.path.recreate()
        feed.path.awaitFront(CommunityMainFragment::class.java)
        // front() is read again after the rebuild, and the new screen's child fragment manager
        // must hold no fragment under the leave dialog's tag.
        assertNull(feed.path.front()!!.childFragmentManager.findFragmentByTag(CommunityLeaveDialog.TAG))
    }

    @Test
    fun aCommunitysRowShowsItsNotificationsCount() {
        feed.addSkiClub(member = true)
        // Sets the ski club's notificationsCount to 2 before the feed loads, so the row's badge
        // must show exactly that number.
        server.store().put(APP, "/api/v2/mobile/info/community/list/403", JsonParser.parseString("""{"notificationsCount": 2}"""))
        feed.openFeed()
        feed.openTab("Сообщество")
        // The badge is taken from the ski club's row in the community tab itself, without opening
        // any other list.
        val badge = feed.item("Клуб лыжников").findViewById<TextView>(R.id.communityNotificationsCountTextView)
        assertTrue("the badge", badge.isShown)
        assertEquals("2", badge.text.toString())
    }

    @Test
    fun aRefusedJoinLeavesNoLeaveIcon() {
        feed.openFeed()
        feed.openTab("Сообщество")
        feed.openAllCommunities()
        touchIn(feed.item("Спорт"), "Спорт")
        touchIn(feed.item("Клуб бега"), "Клуб бега")
        val main = feed.path.awaitFront(CommunityMainFragment::class.java).requireView()
        feed.waitText("Встреча клуба бега")
        // the community is deleted meanwhile, so the stand-in refuses the join
        server.store().remove(APP, "/api/v2/mobile/info/community/list/401")
        // The toast count is taken before the tap, so the wait below passes only for a toast shown
        // after the join.
        val toasts = ShadowToast.shownToastCount()
        main.findViewById<Button>(R.id.join).performClick()
        feed.path.waitUntil("the refusal's message") { ShadowToast.shownToastCount() > toasts }
        // After the refusal, the unsubscribe view used as the leave icon must still be hidden.
        assertFalse("the leave icon after a refused join", main.findViewById<View>(R.id.unsubscribe).isShown)
    }

    @Test
    fun aCommunityIsFoundByNameFromAllCommunities() {
        feed.addSkiClub(member = false)
        feed.openFeed()
        feed.openTab("Сообщество")
        feed.openAllCommunities()
        // Waits for a subject row, so the list has loaded before the toolbar menu is read.
        feed.item("Спорт")
        val toolbar = feed.path.front()!!.requireView().findViewById<Toolbar>(R.id.toolbar)
        feed.path.waitUntil("the search button") { toolbar.menu.findItem(R.id.navSearch) != null }
        toolbar.menu.performIdentifierAction(R.id.navSearch, 0)
        val search = feed.path.awaitFront(FeedSearchFragment::class.java).requireView()
        // A part of the club's name is typed; the club's row appearing next is the search result.
        search.findViewById<EditText>(R.id.search_edit_text).setText("лыж")
        feed.item("Клуб лыжников")
        // No news label may appear, so the search offers communities as its only kind.
        assertFalse("the kinds to search are the communities only", "Новости" in feed.texts(search))
        // Cancel returns to the subjects list from which the search was opened.
        feed.path.tap("Отмена")
        feed.path.awaitFront(CommunitySubjectsListFragment::class.java)
    }

    /** A member of the ski club on its screen, the leave button tapped: the sheet shown over the screen, returned. */
    private fun openLeaveSheet(): View {
        // The ski club is added with the user as a member, so its screen offers the leave view
        // that is waited for below.
        feed.addSkiClub(member = true)
        feed.openFeed()
        feed.openTab("Сообщество")
        touchIn(feed.item("Клуб лыжников"), "Клуб лыжников")
        val main = feed.path.awaitFront(CommunityMainFragment::class.java).requireView()
        feed.path.waitUntil("the leave button") { main.findViewById<View>(R.id.unsubscribe).isShown }
        touch(main.findViewById(R.id.unsubscribe))
        // Waits for the sheet's question before returning, so callers act on a sheet that is
        // already open.
        feed.path.awaitDialogText("Покинуть сообщество?")
        return main
    }
}
