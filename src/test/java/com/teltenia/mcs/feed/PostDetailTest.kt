/*
 * Tests the news detail screen opened from the feed, and separately two of its list adapters. The
 * flow tests open news 102 by touching its comment count. They then read the server's store
 * through FeedSteps.find to see the view counted, comments stored and likes recorded, and check
 * the screen through its shown texts. The adapter tests build a bare themed Activity holding one
 * RecyclerView and give it data twice. The last test rewrites the news's stored text so it names
 * two files, then taps one file name at the pixel where the text's layout draws it.
 */
package com.teltenia.mcs.feed

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonParser
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.assertReadDown
import com.teltenia.mcs.contrastOf
import com.teltenia.mcs.finger
import com.teltenia.mcs.feed.FeedSteps.Companion.APP
import com.teltenia.mcs.data_layer.model.post_detail.PostItemAnswer
import com.teltenia.mcs.presentation_layer.adapter.PostCommentAnswerAdapter
import com.teltenia.mcs.presentation_layer.adapter.PostTagAdapter
import com.teltenia.mcs.presentation_layer.screen.community.community_doc_download.CommunityDocDownloadFragment
import com.teltenia.mcs.presentation_layer.screen.post_detail.PostDetailFragment
import com.teltenia.mcs.touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.Server

/** A news opened from the feed, its view counted, a comment written. */
@RunWith(RobolectricTestRunner::class)
class PostDetailTest {

    /**
     * Created anew before each test and stopped after it.
     */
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
    fun aNewsIsOpenedCountedAndCommented() {
        feed.openFeed()
        // a touch on the post's comment count (no control of its own) opens the post
        touch(feed.item("График работы в праздники").findViewById(R.id.comment_button))
        val detail = feed.path.awaitFront(PostDetailFragment::class.java).requireView()
        feed.waitText("Опубликован график работы на праздничные дни.")
        // find throws if news 102 is absent. The wait polls the store until the app's request has
        // marked the news as viewed.
        feed.path.waitUntil("the view counted") { feed.find(APP, "/api/v2/mobile/info/news", "102").get("isView")?.asBoolean == true }
        // After this single opening, the stored view count must read 11.
        assertEquals(11, feed.find(APP, "/api/v2/mobile/info/news", "102").get("countViews").asInt)
        val field = detail.findViewById<EditText>(R.id.commentEt)
        assertEquals("the field tells what it takes", "Ваш комментарий", field.hint?.toString())
        field.setText("Спасибо!")
        // the send icon, under the field, tells what it does
        val send = detail.findViewById<View>(R.id.sendCommentBtn)
        // The button shows only while the field holds text; the end of the test checks that it is
        // hidden again once the field is cleared.
        feed.path.waitUntil("the send button") { send.isShown }
        assertReadDown(detail, R.id.commentEt, R.id.sendCommentBtn)
        // 4.5 to 1 is the WCAG AA contrast ratio for normal-size text.
        assertTrue("${field.text}: ${contrastOf(field)}", contrastOf(field) >= 4.5)
        assertEquals("Отправить", send.contentDescription?.toString())
        touch(send)
        // the field is cleared once the server took the comment, and the comment is listed
        feed.path.waitUntil("the comment shown") { field.text.isEmpty() && "Спасибо!" in feed.path.texts() }
        val comments = feed.find(APP, "/api/v2/mobile/info/news", "102").getAsJsonObject("data").getAsJsonArray("comments")
        assertTrue(comments.toString(), comments.any { it.asJsonObject.get("text").asString == "Спасибо!" })
        // Only the texts inside the comment's own row are searched, so another row's "Ответить"
        // cannot satisfy the check.
        assertTrue("the answer button", "Ответить" in feed.texts(feed.item("Спасибо!")))
        // the new comment liked: its like stored and counted on the screen
        touch(feed.item("Спасибо!").findViewById(R.id.comment_like_button))
        feed.path.waitUntil("the comment's like stored") {
            feed.find(APP, "/api/v2/mobile/info/news", "102").getAsJsonObject("data").getAsJsonArray("comments")
                .any { it.asJsonObject.get("isLiked")?.asBoolean == true }
        }
        // A lambda, so each check finds the row again; the row may be rebound once the like comes
        // back.
        val count = { feed.item("Спасибо!").findViewById<TextView>(R.id.comment_like_count) }
        feed.path.waitUntil("the like counted") { count().isShown && count().text.toString() == "1" }
        assertFalse("the send button over the empty field", detail.findViewById<View>(R.id.sendCommentBtn).isShown)
    }

    @Test
    fun aCommentIsAnsweredAndTheAnswerFollowsTheName() {
        feed.openFeed()
        touch(feed.item("График работы в праздники").findViewById(R.id.comment_button))
        val detail = feed.path.awaitFront(PostDetailFragment::class.java).requireView()
        feed.waitText("Опубликован график работы на праздничные дни.")
        val field = detail.findViewById<EditText>(R.id.commentEt)
        field.setText("Спасибо!")
        val send = detail.findViewById<View>(R.id.sendCommentBtn)
        feed.path.waitUntil("the send button") { send.isShown }
        touch(send)
        feed.path.waitUntil("the comment shown") { field.text.isEmpty() && "Спасибо!" in feed.path.texts() }
        // "Ответить" puts the comment's author in the field; the keyboard then types after the name
        touch(feed.item("Спасибо!").findViewById(R.id.comment_answer_button))
        // The app appends ", " after the author's name, so the wait ends only once the name is
        // fully in place.
        feed.path.waitUntil("the name in the field") { field.text.endsWith(", ") }
        val name = field.text.toString().removeSuffix(", ")
        // The text enters through the field's input connection, as a keyboard would type it, at
        // the cursor after the name.
        field.onCreateInputConnection(EditorInfo())!!.commitText("Согласен", 1)
        assertEquals("$name, Согласен", field.text.toString())
        feed.path.waitUntil("the send button") { send.isShown }
        touch(send)
        feed.path.waitUntil("the answer stored") {
            // Two stored comments mean the first comment and the answer to it.
            feed.find(APP, "/api/v2/mobile/info/news", "102").getAsJsonObject("data").getAsJsonArray("comments").size() == 2
        }
        val answer = feed.find(APP, "/api/v2/mobile/info/news", "102").getAsJsonObject("data").getAsJsonArray("comments")
            .last().asJsonObject.get("text").asString
        // The stored answer tags the author as [USER=id]name[/USER]. \Q and \E quote the name, so
        // a dot or bracket in it cannot change the pattern.
        assertTrue(answer, Regex("""\[USER=\d+]\Q$name\E\[/USER], Согласен""").matches(answer))
    }

    /** A comment's answers given anew to their shown list replace the answers it shows. */
    @Test
    fun answersGivenAnewAreShown() {
        // The theme is set before setup, so the rows inflate with the app's attributes.
        val screen = Robolectric.buildActivity(Activity::class.java).also { it.get().setTheme(R.style.Theme_Nlmk) }.setup().get()
        // Builds an answer from its text alone; the other arguments are the same for every answer.
        val answer = { text: String -> PostItemAnswer(text, text, false, 0L, null, "Иван Иванов", null, text, false, 0) }
        val answers = PostCommentAnswerAdapter()
        screen.setContentView(RecyclerView(screen).apply { layoutManager = LinearLayoutManager(screen); adapter = answers })
        answers.setData(listOf(answer("Первый")))
        // Waits five seconds at most; nothing here depends on the server.
        feed.path.waitUntil("the answer", 5) { "Первый" in feed.texts(screen.window.decorView) }
        answers.setData(listOf(answer("Второй"), answer("Третий")))
        // The check passes once both new answers are among the shown texts.
        feed.path.waitUntil("the new answers", 5) { feed.texts(screen.window.decorView).containsAll(listOf("Второй", "Третий")) }
    }

    /** A post's tags given anew to their shown list replace the tags it shows. */
    @Test
    fun tagsGivenAnewAreShown() {
        val screen = Robolectric.buildActivity(Activity::class.java).also { it.get().setTheme(R.style.Theme_Nlmk) }.setup().get()
        val tags = PostTagAdapter()
        screen.setContentView(RecyclerView(screen).apply { layoutManager = LinearLayoutManager(screen); adapter = tags })
        // The first set of tags, which must show before the list is given new ones.
        tags.setData(listOf("#бег"))
        feed.path.waitUntil("the tag", 5) { "#бег" in feed.texts(screen.window.decorView) }
        tags.setData(listOf("#лыжи", "#плавание"))
        // The check passes once both new tags are among the shown texts.
        feed.path.waitUntil("the new tags", 5) { feed.texts(screen.window.decorView).containsAll(listOf("#лыжи", "#плавание")) }
    }

    /** A news whose text names its files: the name of the second file touched opens that file. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // words measured at their real width, as on a phone
    fun aFileNamedInANewsTextOpens() {
        // Reads news 102's stored data so its first description can be rewritten.
        val data = feed.find(APP, "/api/v2/mobile/info/news", "102").getAsJsonObject("data")
        // The html gets two file links, each with a src and a name; rules.pdf, the second one, is
        // the one touched.
        data.getAsJsonArray("descriptions")[0].asJsonObject.addProperty("html", "График в schedule.pdf: " +
            "< file src=\"https://app.company.example/files/41\" type=\"pdf\">schedule.pdf< /file>, правила: " +
            "< file src=\"https://app.company.example/files/42\" type=\"pdf\">rules.pdf< /file>")
        // Stored as the news's own detail answer, so the opened screen loads the rewritten text.
        server.store().put(APP, "/api/v2/mobile/info/news/102", JsonParser.parseString("""{"data": $data}"""))
        feed.openFeed()
        touch(feed.item("График работы в праздники").findViewById(R.id.comment_button))
        feed.path.awaitFront(PostDetailFragment::class.java)
        var text: TextView? = null
        feed.path.waitUntil("the news's text") {
            text = feed.views().firstOrNull { it.id == R.id.postContentHtmlTextView && it.isShown } as TextView?
            text?.layout != null && "rules.pdf" in text!!.text.toString()
        }
        // a finger on the words "rules.pdf", where the text's layout puts them
        val view = text!!
        // Scrolls the whole text into view, so the touched point lies inside the window.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        val start = view.text.toString().lastIndexOf("rules.pdf")
        val line = view.layout.getLineForOffset(start)
        // The vertical middle of the word's line, shifted down by the top padding into the view's
        // coordinates.
        val y = view.totalPaddingTop + (view.layout.getLineTop(line) + view.layout.getLineBottom(line)) / 2f
        // Scans each pixel column on that line for the first one whose character offset lies
        // strictly inside the word. With start 40, offsets 41 to 48 are accepted, so the touch
        // lands inside the word, not on the boundary before it.
        val x = (0 until view.width).map { it.toFloat() }.first { view.getOffsetForPosition(it, y) in start + 1 until start + "rules.pdf".length }
        val window = IntArray(2).also { view.getLocationInWindow(it) }
        // The same point is given twice, so the finger goes down and lifts without moving: a tap.
        finger(view, listOf(window[0] + x to window[1] + y).let { it + it })
        val doc = feed.path.awaitFront(CommunityDocDownloadFragment::class.java).requireView()
        // The opened file screen must name the touched file, not the first file in the text.
        feed.path.waitUntil("the file's name") { "rules.pdf" in feed.texts(doc) }
    }
}
