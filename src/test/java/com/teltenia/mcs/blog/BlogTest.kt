package com.teltenia.mcs.blog

import android.view.View
import com.teltenia.mcs.R
import com.teltenia.mcs.feed.FeedSteps
import com.teltenia.mcs.feed.FeedSteps.Companion.APP
import com.teltenia.mcs.awaitDialogText
import com.teltenia.mcs.presentation_layer.dialog.SortingFiltersDialog
import com.teltenia.mcs.presentation_layer.screen.blog.blog_main.BlogMainFragment
import com.teltenia.mcs.presentation_layer.screen.feed.feed_main.FeedMainFragment
import com.teltenia.mcs.presentation_layer.screen.post_detail.PostDetailFragment
import com.teltenia.mcs.touch
import com.teltenia.mcs.touchIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** All blogs from the feed's blog tab, a blog opened with its posts, subscribed to; its post read, liked and saved. */
@RunWith(RobolectricTestRunner::class)
class BlogTest {

    private lateinit var server: Server
    private lateinit var feed: FeedSteps

    @Before
    fun start() {
        server = Server.start()
        feed = FeedSteps(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aBlogIsOpenedFromAllBlogsAndSubscribedTo() {
        feed.openFeed()
        feed.openTab("Блог")
        feed.tapRow("Все блоги")
        touchIn(feed.item("Петров Пётр Петрович"), "Петров Пётр Петрович")
        val main = feed.path.awaitFront(BlogMainFragment::class.java).requireView()
        feed.waitText("Заметки инженера")
        feed.waitText("Подписаться")
        feed.path.tap("Подписаться")
        feed.path.waitUntil("the subscription stored") { feed.find(APP, "/api/v2/mobile/info/blog/all", "502").get("isSubscription").asBoolean }
        assertEquals(6, feed.find(APP, "/api/v2/mobile/info/blog/all", "502").get("countSubscriptions").asInt)
        // and unsubscribed by the toolbar's icon, once the screen tells the subscription
        feed.waitText("Вы и ещё 5 подписчиков")
        touch(main.findViewById(R.id.unsubscribe))
        feed.path.waitUntil("the unsubscription stored") { !feed.find(APP, "/api/v2/mobile/info/blog/all", "502").get("isSubscription").asBoolean }
        // its post opened, liked and saved
        touchIn(feed.item("Заметки инженера"), "Заметки инженера")
        val detail = feed.path.awaitFront(PostDetailFragment::class.java).requireView()
        feed.waitText("Как мы обновили насосную станцию.")
        detail.findViewById<View>(R.id.like_button).performClick()
        feed.path.waitUntil("the like stored") { feed.find(APP, "/api/v2/mobile/info/blog/posts", "201").get("isLiked").asBoolean }
        detail.findViewById<View>(R.id.post_favourite_button).performClick()
        feed.path.waitUntil("the favourite stored") { feed.find(APP, "/api/v2/mobile/info/blog/posts", "201").get("isFavorite").asBoolean }
    }

    /** A user the blog is hidden from: its tab holds a placeholder, and the filters button shown on it opens nothing. */
    @Test
    fun aHiddenBlogsFiltersButtonOpensNothing() {
        val settings = server.store().get(APP, "/api/v1/mobile/settings").asJsonObject
        settings.addProperty("isVisibleBlog", false)
        server.store().put(APP, "/api/v1/mobile/settings", settings)
        val main = feed.openFeed()
        feed.openTab("Блог")
        val filters = main.requireView().findViewById<View>(R.id.filters)
        feed.path.waitUntil("the filters button") { filters.isShown }
        filters.performClick()
        assertEquals(main, feed.path.awaitFront(FeedMainFragment::class.java))
        main.childFragmentManager.executePendingTransactions()
        assertNull(main.childFragmentManager.findFragmentByTag("sorting_filters_dialog"))
    }

    /** The blog tab's sorting sheet open when the feed is made again by the system (as on a turn of the device): the sheet closes. */
    @Test
    fun theSortingSheetClosesWhenTheFeedIsMadeAgain() {
        val main = feed.openFeed()
        feed.openTab("Блог")
        val filters = main.requireView().findViewById<View>(R.id.filters)
        feed.path.waitUntil("the filters button") { filters.isShown }
        filters.performClick()
        feed.path.awaitDialogText("По дате публикации")
        feed.path.recreate()
        feed.path.awaitFront(FeedMainFragment::class.java)
        assertNull(feed.path.front()!!.childFragmentManager.findFragmentByTag(SortingFiltersDialog.TAG))
    }
}
