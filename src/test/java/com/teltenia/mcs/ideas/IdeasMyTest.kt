/*
 * Checks the my-ideas screen with one idea seeded with status "0" for publisher ivanov.ii. The
 * drafts tab must list it with the draft label, its date and the place title, read in order down
 * its row. The published tab must then show an idea from the server's own data, while "Датчики
 * протечки в насосной" stays absent. The seeding and navigation come from addIdea and openMyIdeas
 * in the browse test's file.
 */
package com.teltenia.mcs.ideas

import com.teltenia.mcs.StartPath
import com.teltenia.mcs.R
import com.teltenia.mcs.allViews
import com.teltenia.mcs.assertReadDown
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.textsOf
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.touch
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_main.IdeasMainFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_my_main.IdeasMyMainFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_start.IdeasStartFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** My ideas, the drafts tab listing the user's draft as a draft, the published tab the user's own published
 *  ideas only. */
@RunWith(RobolectricTestRunner::class)
class IdeasMyTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun myPublishedIdeasAreListed() {
        // Seeded before openMyIdeas so the first fetch of my ideas already includes it.
        addIdea(server, 971, "Сушилка для спецодежды", "0", "ivanov.ii", "2026-12-05T10:15:00.000")
        path.openMyIdeas()
        path.awaitText("Сушилка для спецодежды")
        assertTrue(path.texts().toString(), path.texts().containsAll(listOf("Черновики", "Черновик", "05.12.2026 10:15", "Место внедрения")))
        // the row reads its number (here the draft's label), date, name, then its place under its title
        val row = allViews(path.activity.window.decorView).first { it.id == R.id.click_layout && it.isShown && "Сушилка для спецодежды" in textsOf(it) }
        assertReadDown(row, R.id.id_text_view, R.id.idea_time_text_view, R.id.idea_title_text_view, R.id.idea_places_text_view)
        path.touch("Опубликованные")
        // Waiting for the published tab's content first stops the absence check from passing
        // merely because nothing has loaded yet.
        path.awaitText("Электронный журнал смены")
        assertFalse(path.texts().contains("Датчики протечки в насосной"))
    }
}
