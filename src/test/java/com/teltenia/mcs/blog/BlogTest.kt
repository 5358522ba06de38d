package com.teltenia.mcs.blog

import android.view.View
import com.teltenia.mcs.R
import com.teltenia.mcs.feed.FeedSteps
import com.teltenia.mcs.feed.FeedSteps.Companion.APP
import com.teltenia.mcs.presentation_layer.screen.blog.blog_main.BlogMainFragment
import com.teltenia.mcs.presentation_layer.screen.post_detail.PostDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.Server

/** Job 18: all blogs from the feed's blog tab, a blog opened with its posts, subscribed to; its post read, liked and saved. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp") // a tall screen: the lists lay out all their items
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
        feed.item("Петров Пётр Петрович").findViewById<View>(R.id.blogClickLayout).performClick()
        feed.path.awaitFront(BlogMainFragment::class.java)
        feed.waitText("Заметки инженера")
        feed.waitText("Подписаться")
        feed.path.tap("Подписаться")
        feed.path.waitUntil("the subscription stored") { feed.find(APP, "/api/v2/mobile/info/blog/all", "502").get("isSubscription").asBoolean }
        assertEquals(6, feed.find(APP, "/api/v2/mobile/info/blog/all", "502").get("countSubscriptions").asInt)
        // its post opened, liked and saved
        feed.item("Заметки инженера").findViewById<View>(R.id.post_click_layout).performClick()
        val detail = feed.path.awaitFront(PostDetailFragment::class.java).requireView()
        feed.waitText("Как мы обновили насосную станцию.")
        detail.findViewById<View>(R.id.like_button).performClick()
        feed.path.waitUntil("the like stored") { feed.find(APP, "/api/v2/mobile/info/blog/posts", "201").get("isLiked").asBoolean }
        detail.findViewById<View>(R.id.post_favourite_button).performClick()
        feed.path.waitUntil("the favourite stored") { feed.find(APP, "/api/v2/mobile/info/blog/posts", "201").get("isFavorite").asBoolean }
    }
}
