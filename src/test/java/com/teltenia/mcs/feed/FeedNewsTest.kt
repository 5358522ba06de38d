/*
 * Three feed tests, each touching rows and then reading the server's store through FeedSteps.find.
 * A like and then a star are written through to the server, and the like count is shown in the
 * row. A second post is made from post 101's record with one comment added: its row shows that
 * comment and its author's picture, while a post with no comments hides the comment line. A news
 * in a new rubric shows its tag, and its subscribe button subscribes and then unsubscribes.
 * Teardown closes the path before the server stops.
 */
package com.teltenia.mcs.feed

import com.google.gson.JsonParser
import com.teltenia.mcs.R
import com.teltenia.mcs.feed.FeedSteps.Companion.APP
import com.teltenia.mcs.touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.Server

/** The news feed, its likes, favourites, rubric subscriptions and filters. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp") // a tall screen: the lists lay out all their items
class FeedNewsTest {

    private lateinit var server: Server
    private lateinit var feed: FeedSteps

    @Before
    fun start() {
        server = Server.start()
        feed = FeedSteps(server)
    }

    @After
    fun stop() {
        // The path is closed first, while the server still runs.
        feed.path.close()
        server.stop()
    }

    @Test
    fun newsAreReadLikedAndFavourited() {
        feed.openFeed()
        touch(feed.item("Открыта новая столовая").findViewById(R.id.like_button))
        // Waits for the server's record of 101 to hold the like.
        feed.path.waitUntil("the like stored") { feed.find(APP, "/api/v2/mobile/info/news", "101").get("isLiked").asBoolean }
        // The server's like count for 101 after this one like is 4.
        assertEquals(4, feed.find(APP, "/api/v2/mobile/info/news", "101").get("countLikes").asInt)
        // the like's answer shown before the star is touched: it rebinds every row, which cancels a finger on the star
        val likes = feed.item("Открыта новая столовая").findViewById<android.widget.TextView>(R.id.like_button)
        // The like button shows the count as its own text.
        feed.path.waitUntil("the count shown") { likes.text.toString() == "4" }
        touch(feed.item("Открыта новая столовая").findViewById(R.id.post_favourite_button))
        feed.path.waitUntil("the favourite stored") { feed.find(APP, "/api/v2/mobile/info/news", "101").get("isFavorite").asBoolean }
        assertTrue("График работы в праздники" in feed.path.texts())
    }

    @Test
    fun aPostWithACommentShowsItsFirstCommentAndOneWithoutShowsNoCommentLine() {
        // Post 101's record is given a new id, title and date, then added as a further news.
        val post = feed.find(APP, "/api/v2/mobile/info/news", "101")
        post.addProperty("id", "190")
        post.addProperty("title", "Сдан новый корпус")
        post.addProperty("dateCreated", 1765700000000)
        // The comment carries its author, whose names and photo the row shows.
        post.getAsJsonObject("data").getAsJsonArray("comments").add(JsonParser.parseString(
            """{"id":"9001","text":"Отличная новость!","dateCreate":1765700000000,"isLiked":false,
               "author":{"id":"100005","firstName":"Анна","lastName":"Сидорова","photo":"https://portal.example/photos/100005.png"}}"""))
        // Added to the store before the feed opens, so the first load lists it.
        server.store().add(APP, "/api/v2/mobile/info/news", post)
        feed.openFeed()
        val commented = feed.item("Сдан новый корпус")
        // The row shows the author's last name, then first name, then the text.
        feed.path.waitUntil("the first comment shown") { "Сидорова Анна Отличная новость!" in feed.texts(commented) }
        // its author's picture beside it
        val avatar = commented.findViewById<android.view.View>(R.id.post_last_comment_avatar).getTag(R.id.glide_custom_view_target_tag).toString()
        assertTrue(avatar, avatar.contains("model=https://portal.example/photos/100005.png"))
        val plain = feed.item("Открыта новая столовая")
        // No comments: the comment line is hidden, and no row text shows a missing value as
        // "null".
        assertFalse(plain.findViewById<android.view.View>(R.id.post_last_comment_text).isShown)
        assertFalse(feed.texts(plain).any { it.contains("null") })
    }

    @Test
    fun aNewsShowsItsTagsAndItsRubricIsSubscribedAndUnsubscribed() {
        // The rubric 3 record is stored first, so the subscription has a record to change on the
        // server.
        server.store().add(APP, "/api/v1/mobile/info/rubrics", JsonParser.parseString("""{"id": 3, "name": "Спорт"}"""))
        // The news is put in rubric 3 with one tag and empty data lists.
        server.store().add(APP, "/api/v2/mobile/info/news", JsonParser.parseString("""{"id": "104", "title": "Турнир по футболу",
            "description": "Приглашаем болельщиков.", "type": "news", "countLikes": 0, "countViews": 0, "countComments": 0,
            "isLiked": false, "isFavorite": false, "rubric": {"id": "3", "name": "Спорт"}, "isRubric": false,
            "dateCreated": 1765700000000, "canComment": true, "isDraft": false, "isView": false, "tags": ["футбол"],
            "data": {"descriptions": [], "files": [], "comments": [], "votes": [], "calendarEvents": []}}"""))
        feed.openFeed()
        // Each tag is shown with a leading "#".
        feed.path.waitUntil("the news's tag shown") { "#футбол" in feed.texts(feed.item("Турнир по футболу")) }
        // The same button toggles: this first click subscribes and the second unsubscribes.
        feed.item("Турнир по футболу").findViewById<android.view.View>(R.id.post_subscribe_button).performClick()
        feed.waitText("Вы подписались на рубрику «Спорт»")
        // Read from the server's rubric record, not from the screen.
        assertTrue(feed.find(APP, "/api/v1/mobile/info/rubrics", "3").get("isSubscribe").asBoolean)
        feed.item("Турнир по футболу").findViewById<android.view.View>(R.id.post_subscribe_button).performClick()
        feed.waitText("Вы отписались от рубрики «Спорт»")
        // After the second click the flag is present and false.
        assertEquals(false, feed.find(APP, "/api/v1/mobile/info/rubrics", "3").get("isSubscribe").asBoolean)
    }
}
