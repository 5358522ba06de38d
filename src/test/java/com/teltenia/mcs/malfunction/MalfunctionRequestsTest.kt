/*
 * Checks the malfunction requests screens under Robolectric, with rows served by the Server and
 * some tests adding their own defect first. The tests reach the list through the deep link. Then
 * they open a row's detail, open the search through the list's menu handler, or open the filters
 * and the equipment filter. The two retyping tests share retypeWhileLoading, which lets a search
 * start, changes the query and sets it back. They then wait for the rows of the unchanged query.
 */
package com.teltenia.mcs.malfunction

import android.os.Looper
import android.widget.EditText
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.allViews
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_equipment.FilterEquipmentFragment
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_main.MalfunctionFilterMainFragment
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.malfunction_search.MalfunctionSearchFragment
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.textsOf
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.request_detail.MalfunctionRequestDetailFragment
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.requests.MalfunctionRequestsFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Server
import java.time.Duration

/** My equipment malfunction requests, one opened with its text; a new one found by the search; the filters named. */
@RunWith(RobolectricTestRunner::class)
class MalfunctionRequestsTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun myRequestOpensItsDetail() {
        path.signedIn()
        path.deepLink(DeepLinkScreen.HARDWARE_MALFUNCTION)
        path.awaitFront(MalfunctionRequestsFragment::class.java)
        path.awaitText("Течь сальника")
        path.tap("Течь сальника")
        path.awaitFront(MalfunctionRequestDetailFragment::class.java)
        // Matched as part of a longer text, since the detail shows the request's text within more
        // words.
        path.waitUntil("the request's text") { path.texts().any { "нужна замена набивки" in it } }
    }

    /** A request listed without its number: its row shows the number sign alone, not "null" after it. */
    @Test
    fun aRequestWithoutANumberShowsNoNull() {
        // Unlike the defect added in the search test, this one has no number field, so its row has
        // no number to put after the sign.
        server.store().add("backend.example", "/standin/defects", com.google.gson.JsonParser.parseString(
            """{"QMDAT": "2026-12-02", "PLTXT": "Насос Н-2", "INGRP": "G01", "QMTXT": "Шум подшипника", "ASTXT": "Открыто",
               "EQTXT": "Насос Н-2", "PERNR": "4512", "AUTHOR": "Иванов Иван", "TDLINE": "Шум подшипника насоса"}"""))
        path.signedIn()
        path.deepLink(DeepLinkScreen.HARDWARE_MALFUNCTION)
        path.awaitFront(MalfunctionRequestsFragment::class.java)
        path.awaitText("Шум подшипника")
        // contains checks for a whole text equal to the sign alone, so a row showing anything
        // after the sign would not match.
        assertTrue(path.texts().toString(), path.texts().contains("\u2116"))
    }

    @Test
    fun aNewRequestIsFoundBySearch() {
        server.store().add("backend.example", "/standin/defects", com.google.gson.JsonParser.parseString(
            """{"QMNUM": "000010000002", "QMDAT": "2026-12-14", "PLTXT": "Кран К-2", "INGRP": "G02", "QMTXT": "Искрит кабель крана",
               "ASTXT": "Открыто", "EQTXT": "Кран К-2", "PERNR": "4512", "AUTHOR": "Иванов Иван", "TDLINE": "Искрит кабель питания крана", "LTRMN": "2026-12-20"}"""))
        path.signedIn()
        path.deepLink(DeepLinkScreen.HARDWARE_MALFUNCTION)
        // Calls the list screen's menu handler directly with a Robolectric menu item that carries
        // the search id, so no toolbar needs to be drawn.
        path.awaitFront(MalfunctionRequestsFragment::class.java).onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.search))
        val search = path.awaitFront(MalfunctionSearchFragment::class.java)
        (allViews(search.requireView().findViewById(R.id.search_bar)).first { it is EditText } as EditText).setText("кабель")
        // The typed word is found in the middle of the added defect's short text.
        path.awaitText("Искрит кабель крана")
    }

    /** A letter typed and taken back while the search runs: the search's rows still come. */
    @Test
    fun aSearchRetypedWhileLoadingStillShowsItsRows() {
        path.signedIn()
        path.deepLink(DeepLinkScreen.HARDWARE_MALFUNCTION)
        path.awaitFront(MalfunctionRequestsFragment::class.java).onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.search))
        val search = path.awaitFront(MalfunctionSearchFragment::class.java).requireView()
        retypeWhileLoading(allViews(search).first { it is EditText } as EditText, "сальник")
        path.waitUntil("the search's rows", 10) { textsOf(search).contains("Течь сальника") }
    }

    /** The equipment filter's search, a letter typed and taken back while it runs: its equipment still comes. */
    @Test
    fun anEquipmentSearchRetypedWhileLoadingStillShowsItsRows() {
        path.signedIn()
        path.deepLink(DeepLinkScreen.HARDWARE_MALFUNCTION)
        path.awaitFront(MalfunctionRequestsFragment::class.java)
        path.awaitText("Течь сальника")
        path.tap("Фильтр")
        path.awaitFront(MalfunctionFilterMainFragment::class.java)
        path.tap("Оборудование")
        val equipment = path.awaitFront(FilterEquipmentFragment::class.java).requireView()
        retypeWhileLoading(allViews(equipment).first { it is EditText } as EditText, "Насос")
        path.waitUntil("the equipment found", 10) { textsOf(equipment).contains("Насос Н-1") }
    }

    /** Types [text], lets its search start (the screens wait 200 ms), then adds a letter and takes it back at once. */
    private fun retypeWhileLoading(field: EditText, text: String) {
        field.setText(text)
        // Moves the main looper 300 ms on, past the screens' 200 ms wait, so the search for the
        // first text has started before the text changes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The added letter and its removal come with no idle between them, so the final query is
        // the first text again while its search is still running.
        field.append("а")
        field.setText(text)
    }

    @Test
    fun theFiltersAreNamed() {
        path.signedIn()
        path.deepLink(DeepLinkScreen.HARDWARE_MALFUNCTION)
        path.awaitFront(MalfunctionRequestsFragment::class.java)
        path.awaitText("Течь сальника")
        path.tap("Фильтр")
        path.awaitFront(MalfunctionFilterMainFragment::class.java)
        // Every name is awaited in turn; a missing one fails at its own wait.
        listOf("Дата создания", "Оборудование", "Зона ответственности", "Только мои заявки", "Статус").forEach { path.awaitText(it) }
        path.tap("Зона ответственности")
        // Opening the response area filter lists its areas, and one of them is awaited by name.
        path.awaitText("Механослужба цеха 1")
    }
}
