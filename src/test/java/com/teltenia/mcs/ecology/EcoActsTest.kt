package com.teltenia.mcs.ecology

import com.google.gson.JsonParser
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.presentation_layer.screen.environmental_control.EnvironmentalControlFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.teltenia.mcs.awaitText
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** Job 57: a curator's environmental control: the acts part shown by role, my acts, an act's detail (its violation type), the filters. */
@RunWith(RobolectricTestRunner::class)
class EcoActsTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun aCuratorSeesActsAndOpensOne() {
        openMyActs()
        path.tap(path.texts().first { "Пыль при погрузке" in it || "Акт 61" in it })
        path.waitUntil("the act's detail") { path.front()!!.javaClass.simpleName == "ActDetailFragment" }
        path.waitUntil("its injunction") { path.texts().any { "Установить укрытие" in it } }
        path.waitUntil("its violation type") { path.texts().any { "1. Выброс" in it } }
    }

    /** The acts' filters name what they filter by. */
    @Test
    fun theActsFiltersAreNamed() {
        openMyActs()
        path.front()!!.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.filtersButton))
        path.waitUntil("the filters") { path.front()!!.javaClass.simpleName == "ActsFiltersFragment" }
        listOf("Выполнение", "Инспектор", "Статус", "Структурное подразделение", "Вид нарушения").forEach { path.awaitText(it) }
        assertEquals("Период с", path.front()!!.requireView().findViewById<android.widget.Button>(R.id.periodStartButton).hint)
    }

    /** From the main screen, as a curator: the acts part, my acts listed. */
    private fun openMyActs() {
        server.store().put("portal.example", "/apiv2/eco_control/curators/me/check",
            JsonParser.parseString("""[{"isCurator": true, "curatorData": {"id": 41, "title": "Иванов И. И."}}]"""))
        path.signedIn()
        path.deepLink(DeepLinkScreen.ENVIRONMENTAL_CONTROL)
        path.awaitFront(EnvironmentalControlFragment::class.java)
        path.waitUntil("the acts part") { path.front()!!.requireView().findViewById<android.view.View>(R.id.actsLayout).isShown }
        path.front()!!.requireView().findViewById<android.view.View>(R.id.actsListButton).findViewById<android.view.View>(R.id.buttonLayout).performClick()
        path.waitUntil("my act") { path.texts().any { "Пыль при погрузке" in it || "Акт 61" in it } }
    }

    /** The role check: someone who is no curator (the stand-in's own answer) gets no acts part. */
    @Test
    fun aNonCuratorGetsNoActs() {
        path.signedIn()
        path.deepLink(DeepLinkScreen.ENVIRONMENTAL_CONTROL)
        val eco = path.awaitFront(EnvironmentalControlFragment::class.java)
        path.waitUntil("the acts part hidden") { eco.requireView().findViewById<android.view.View>(R.id.actsLayout).visibility == android.view.View.GONE }
        assertFalse(eco.requireView().findViewById<android.view.View>(R.id.actsListButton).isShown)
    }
}
