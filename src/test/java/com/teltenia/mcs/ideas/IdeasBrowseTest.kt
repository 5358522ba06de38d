package com.teltenia.mcs.ideas

import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.allViews
import com.teltenia.mcs.assertReadDown
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.topInWindow
import android.widget.TextView
import org.junit.Assert.assertEquals
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.presentation_layer.screen.ideas.idea_detail.IdeaDetailFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_all_list.IdeasAllListFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_main.IdeasMainFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_my_main.IdeasMyMainFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_start.IdeasStartFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** The ideas bank's intro on first launch, the main menu, all ideas (their dates; the list the rest of the
 *  screen), an idea's detail. */
@RunWith(RobolectricTestRunner::class)
class IdeasBrowseTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun allIdeasListOpensAnIdeasDetail() {
        // This seeds ids 961 to 963, dated the first to the third day of the month. The "0${day}"
        // padding holds only for single-digit days.
        for (day in 1..3) addIdea(server, 960 + day, "Идея номер $day", "1", "petrov.pp", "2026-12-0${day}T09:30:00.000")
        path.signedIn()
        path.deepLink(DeepLinkScreen.IDEAS_BANK)
        path.awaitFront(IdeasStartFragment::class.java)
        path.click(R.id.goToServiceButton)
        path.awaitFront(IdeasMainFragment::class.java)
        path.click(R.id.allIdeasButton)
        val list = path.awaitFront(IdeasAllListFragment::class.java).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waiting for the newest seeded idea means the list has loaded before the texts are read.
        path.awaitText("Идея номер 3")
        // The stored "2026-12-03T09:30:00.000" must show as "03.12.2026 09:30", that is
        // day.month.year hours:minutes.
        assertTrue(path.texts().toString(), path.texts().contains("03.12.2026 09:30"))
        // getLocationInWindow fills x then y, so index 1 is the list's top edge in the window.
        val top = IntArray(2).also { list.getLocationInWindow(it) }[1]
        // The list's bottom must reach at least the bottom of the decor view, so it fills the rest
        // of the screen. It must also hold two or more rows.
        assertTrue("list ${list.height} px from $top", top + list.height >= path.activity.window.decorView.height && list.childCount >= 2)
        // scrolled down as a finger scrolls (the rows stand under their titles: a page holds few), till the next page brings it
        path.waitUntil("\"Датчики протечки в насосной\" listed") { list.scrollBy(0, list.height / 2); "Датчики протечки в насосной" in path.texts() }
        // This idea is not among the three seeded here, so it comes from data the server already
        // holds.
        path.tap("Датчики протечки в насосной")
        val detail = path.awaitFront(IdeaDetailFragment::class.java).requireView()
        path.awaitText("Поставить датчики")
        // the name and status first, then each value right under its title
        assertReadDown(detail, R.id.titleTextView, R.id.statusTextView, R.id.classificatorTextView, R.id.commentTextView)
        // For each title the value's top must equal the title's top plus its height, with no gap.
        // For example, a title at 400 px that is 40 px high puts its value at 440 px.
        mapOf("Классификатор" to R.id.classificatorTextView, "Площадка" to R.id.companyNameTextView, "Цех" to R.id.shopNameTextView,
            "Участок" to R.id.plotNameTextView, "Недостаток текущей ситуации" to R.id.lackOfCurrentSituationTextView,
            "Предложение по улучшению" to R.id.suggestionForImprovementTextView, "Ожидаемый результат" to R.id.expectedResultTextView,
            "Комментарий" to R.id.commentTextView).forEach { (title, id) ->
            val above = allViews(detail).first { it is TextView && it.isShown && it.text.toString() == title }
            assertEquals(title, topInWindow(above) + above.height, topInWindow(detail.findViewById(id)))
        }
    }
}

/** An idea of [publisher] added to the stand-in's store, with [status] and all its dates at [date]. */
fun addIdea(server: Server, id: Int, name: String, status: String, publisher: String, date: String) {
    // The arguments are pasted into the JSON as they are, so they must be plain text without
    // quotes or backslashes. The one date fills the created, published and edited fields alike.
    server.store().add("app.company.example", "/api/v1/mobile/ideas", JsonParser.parseString("""{"id": $id,
        "dateCreated": "$date", "datePublish": "$date", "lastEdited": "$date", "name": "$name", "problem": "Проблема",
        "solution": "Решение", "result": "Результат", "status": "$status", "comment": "", "paymentCurrencyId": 1,
        "rational": true, "org": {"id": "1", "name": "Основная площадка"}, "department": {"id": "10", "name": "Цех 1"},
        "division": {"id": "100", "name": "Участок 1"}, "publisher": "$publisher",
        "offerClassificator": {"id": "1", "name": "Безопасность"}, "authors": [], "attachments": [], "statusHistories": []}"""))
}

/** Signed in, the ideas bank opened from its tile, then my ideas. */
fun StartPath.openMyIdeas() {
    signedIn()
    deepLink(DeepLinkScreen.IDEAS_BANK)
    awaitFront(IdeasStartFragment::class.java)
    // Here the intro is passed by tapping its visible label, whereas the browse test clicks the
    // button by id.
    tap("Перейти в сервис")
    awaitFront(IdeasMainFragment::class.java)
    // Waiting for the menu's label makes sure the main screen is laid out before its button is
    // clicked.
    awaitText("Мои идеи")
    click(R.id.ideasMyButton)
    awaitFront(IdeasMyMainFragment::class.java)
}
