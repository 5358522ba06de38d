/*
 * Tests the feed's search screen against a fresh test server in each test, through FeedSteps. The
 * feed is opened, the search button brings RedesignFeedSearchFragment to the front, and setting
 * text in its SearchBar starts a search. Each test first waits for a known item, so the list has
 * loaded before the search opens. Each then waits for result rows by their text. The community and
 * blog cases search from their own tab and check that touching a result opens that community's or
 * blog's screen.
 */
package com.teltenia.mcs.feed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonParser
import com.teltenia.libs.uikit.inputs.SearchBar
import com.teltenia.mcs.R
import com.teltenia.mcs.feed.FeedSteps.Companion.APP
import com.teltenia.mcs.presentation_layer.screen.blog.blog_main.BlogMainFragment
import com.teltenia.mcs.presentation_layer.screen.community.community_main.CommunityMainFragment
import com.teltenia.mcs.presentation_layer.screen.feed.feed_search_redesing.RedesignFeedSearchFragment
import com.teltenia.mcs.touchIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.Server

/**
 * The feed's search finds the news whose text holds the query; from the communities tab, the communities, one
 * opened; from the blog tab, the blogs, one opened.
 */
@RunWith(RobolectricTestRunner::class)
class FeedSearchTest {

    /**
     * Created anew in start before each test and stopped in stop, so no stored change carries over
     * to the next test.
     */
    private lateinit var server: Server
    /**
     * Built on the same server, so the reads it makes from the server's store see what the app
     * sent.
     */
    private lateinit var feed: FeedSteps

    @Before
    fun start() {
        server = Server.start()
        feed = FeedSteps(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theSearchFindsTheNewsHoldingTheQuery() {
        feed.openFeed()
        // Waiting for an unrelated news first proves the feed has loaded. Without it, the search
        // could open before any news exists.
        feed.item("Открыта новая столовая")
        feed.path.click(R.id.search_btn)
        val search = feed.path.awaitFront(RedesignFeedSearchFragment::class.java).requireView()
        // Assigning the bar's text is what starts the search; no submit step is needed.
        search.findViewById<SearchBar>(R.id.news_search_bar).text = "график"
        val found = feed.item("График работы в праздники")
        // The failure message lists every shown text, so a failure shows what the search left on
        // screen.
        assertFalse(feed.path.texts().toString(), "Открыта новая столовая" in feed.path.texts())
        // A result row must not show the post's favourite control, which the feed's own rows
        // carry.
        assertFalse("a result's like and favourite", found.findViewById<View>(R.id.post_favourite_button).isShown)
    }

    @Test
    fun theSameQueryTypedAgainAfterTheFieldIsClearedFindsTheNewsAgain() {
        feed.openFeed()
        feed.item("Открыта новая столовая")
        feed.path.click(R.id.search_btn)
        val bar = feed.path.awaitFront(RedesignFeedSearchFragment::class.java).requireView().findViewById<SearchBar>(R.id.news_search_bar)
        bar.text = "график"
        feed.item("График работы в праздники")
        // the field emptied: the results go
        bar.text = ""
        // The results must be gone before the same query is typed again. Otherwise the next step
        // could find the old rows and prove nothing.
        feed.path.waitUntil("the results gone") { "График работы в праздники" !in feed.path.texts() }
        // the same query typed again
        bar.text = "график"
        feed.item("График работы в праздники")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // words measured at their real width, as on a phone (320x470 dp)
    fun theCommunityTabsSearchFindsCommunities() {
        // Added before the feed opens, so the server already holds the community when the tab
        // loads its list; member = false keeps the user out of it.
        feed.addSkiClub(member = false)
        feed.openFeed()
        feed.openTab("Сообщество")
        feed.assertTabsReadWhole()
        val filters = feed.path.front()!!.requireView().findViewById<View>(R.id.filters)
        assertTrue("the tab's filters button", filters.isShown)
        filters.performClick()
        // Choosing a sort order in the filters dialog must leave the tab's search working
        // afterwards.
        feed.tapInDialog("По дате публикации")
        feed.path.click(R.id.search_btn)
        val search = feed.path.awaitFront(RedesignFeedSearchFragment::class.java).requireView()
        // The search screen takes its title from the tab it was opened from.
        assertEquals("Сообщество", search.findViewById<TextView>(R.id.news_search_title).text.toString())
        search.findViewById<SearchBar>(R.id.news_search_bar).text = "лыж"
        touchIn(feed.item("Клуб лыжников"), "Клуб лыжников")
        feed.path.awaitFront(CommunityMainFragment::class.java)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // words measured at their real width, as on a phone
    fun theBlogTabsSearchFindsABlog() {
        feed.openFeed()
        feed.openTab("Блог")
        feed.assertTabsReadWhole()
        feed.path.click(R.id.search_btn)
        val search = feed.path.awaitFront(RedesignFeedSearchFragment::class.java).requireView()
        search.findViewById<SearchBar>(R.id.news_search_bar).text = "петров"
        // the row shows its round picture's placeholder (one with no size draws nothing), and a touch on it opens the blog
        val row = feed.item("Петров Пётр Петрович")
        val picture = row.findViewById<ImageView>(R.id.blog_image_view).drawable
        // A drawable with a zero intrinsic size draws nothing, so the picture must be present and
        // both of its sides positive.
        assertTrue("the blog's picture", picture != null && picture.intrinsicWidth > 0 && picture.intrinsicHeight > 0)
        touchIn(row, "Петров Пётр Петрович")
        feed.path.awaitFront(BlogMainFragment::class.java)
    }
}
