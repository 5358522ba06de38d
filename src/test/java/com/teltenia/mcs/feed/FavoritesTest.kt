/*
 * Marks post 102 as saved in the server's store before the feed opens, then reads the favourites
 * tab: that post is listed and the other is not. Touching its star clears isFavorite on the server
 * and swaps the icon for the empty star. The post still stays listed until a pull on the list
 * reloads it and it goes.
 */
package com.teltenia.mcs.feed

import android.widget.ImageView
import com.google.gson.JsonParser
import com.teltenia.mcs.R
import com.teltenia.mcs.feed.FeedSteps.Companion.APP
import com.teltenia.mcs.touch
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.Server

/** The favourites tab lists the posts the user saved; a pull drops the one un-starred. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp") // a tall screen: the lists lay out all their items
class FavoritesTest {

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
    fun theFavouritesTabListsTheSavedPostsAndAPullDropsTheUnStarred() {
        // Stored before the feed opens, so the tab's first load already counts 102 as saved.
        server.store().put(APP, "/api/v2/mobile/info/news/102", JsonParser.parseString("""{"isFavorite":true}"""))
        feed.openFeed()
        val page = feed.openTab("Избранное")
        feed.path.waitUntil("the saved post listed") { "График работы в праздники" in feed.texts(page) }
        assertFalse(feed.texts(page).toString(), "Открыта новая столовая" in feed.texts(page))
        // un-starred, the post stays listed until a finger's pull reloads the list
        touch(page.findViewById(R.id.post_favourite_button))
        // Waits on the server's record of 102, not on the screen.
        feed.path.waitUntil("the favourite removed") { !feed.find(APP, "/api/v2/mobile/info/news", "102").get("isFavorite").asBoolean }
        val star = page.findViewById<ImageView>(R.id.post_favourite_button)
        // The star is judged by the drawable resource it was made from.
        feed.path.waitUntil("the star emptied") { shadowOf(star.drawable).createdFromResId == R.drawable.ic_star_border }
        // The pull on the list reloads it, and the wait ends once the post is no longer listed.
        feed.pull(page.findViewById(R.id.feed_recycler_view), "the un-starred post gone") { "График работы в праздники" !in feed.texts(page) }
    }
}
