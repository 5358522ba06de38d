/*
 * Writes a community post under Robolectric through FeedSteps, which opens the feed and its tabs
 * and reads the Server's lists for this test. The community is first marked on the server as one
 * the user belongs to. The test then opens the community's new-post form and checks that the
 * subject is required before publishing. It then reads the stored post and checks its draft flag
 * and community, opens the post from the community's list and saves it to the favourites.
 */
package com.teltenia.mcs.new_post

import android.view.View
import android.widget.EditText
import com.google.gson.JsonParser
import com.teltenia.mcs.R
import com.teltenia.mcs.feed.FeedSteps
import com.teltenia.mcs.feed.FeedSteps.Companion.APP
import com.teltenia.mcs.presentation_layer.screen.community.community_main.CommunityMainFragment
import com.teltenia.mcs.presentation_layer.screen.new_post.NewPostFragment
import com.teltenia.mcs.presentation_layer.screen.post_detail.PostDetailFragment
import com.teltenia.mcs.touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.Server

/** A member writes a community post and publishes it; the community's posts list it, it opens and is saved. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp") // a phone's screen: the form's button in reach
class NewPostTest {

    private lateinit var server: Server
    private lateinit var feed: FeedSteps

    @Before
    fun start() {
        server = Server.start()
        // FeedSteps is built on this test's Server, so its reads go to the same store the app
        // writes to.
        feed = FeedSteps(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aCommunityPostIsWrittenAndPublished() {
        // Without this membership the community screen's publication button is not awaited as
        // shown; the post is later checked to carry the same community id, 401.
        server.store().put(APP, "/api/v2/mobile/info/community/list/401", JsonParser.parseString("""{"userIsMember":true}"""))
        feed.openFeed()
        feed.openTab("Сообщество")
        feed.item("Клуб бега").findViewById<View>(R.id.communityClickLayout).performClick()
        val main = feed.path.awaitFront(CommunityMainFragment::class.java).requireView()
        // The button is shown only after the community screen has loaded, so it is awaited before
        // the click.
        feed.path.waitUntil("the publication button") { main.findViewById<View>(R.id.publication).isShown }
        main.findViewById<View>(R.id.publication).performClick()
        val form = feed.path.awaitFront(NewPostFragment::class.java).requireView()
        val publish = form.findViewById<View>(R.id.postButton)
        // the subject and the text tell what they take
        assertEquals("Тема", form.findViewById<EditText>(R.id.subjectEditText).hint.toString())
        assertEquals("Текст публикации", form.findViewById<EditText>(R.id.editText).hint.toString())
        form.findViewById<EditText>(R.id.editText).setText("Сбор у проходной в 8:00.")
        // With only the text typed, publishing stays disabled, so the subject alone is what holds
        // it back.
        assertFalse("the subject is required", publish.isEnabled)
        form.findViewById<EditText>(R.id.subjectEditText).setText("Забег в воскресенье")
        feed.path.waitUntil("the post button enabled") { publish.isEnabled }
        touch(publish)
        feed.path.awaitFront(CommunityMainFragment::class.java)
        // Posts without a title give null from get, and the safe call skips them instead of
        // failing.
        val post = feed.list(APP, "/api/v2/mobile/info/community/posts").map { it.asJsonObject }
            .first { it.get("title")?.asString == "Забег в воскресенье" }
        // A published post is stored with its draft flag off.
        assertEquals(false, post.get("isDraft").asBoolean)
        assertEquals("401", post.get("communityId").asString)
        // the new post opened from the community's posts, saved to the favourites
        feed.item("Забег в воскресенье").findViewById<View>(R.id.post_click_layout).performClick()
        val detail = feed.path.awaitFront(PostDetailFragment::class.java).requireView()
        feed.waitText("Сбор у проходной в 8:00.")
        detail.findViewById<View>(R.id.post_favourite_button).performClick()
        // The stored id lets the favourite flag be read from this same post after the tap.
        val id = post.get("id").asString
        feed.path.waitUntil("the favourite stored") { feed.find(APP, "/api/v2/mobile/info/community/posts", id).get("isFavorite").asBoolean }
    }
}
