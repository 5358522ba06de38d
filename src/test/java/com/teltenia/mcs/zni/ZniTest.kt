package com.teltenia.mcs.zni

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.teltenia.mcs.R
import com.teltenia.mcs.swipeLeft
import com.teltenia.mcs.touchAt
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.allViews
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.assertTabsReadWhole
import com.teltenia.mcs.contrastOf
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.presentation_layer.screen.on_boarding.OnBoardingFragment
import com.teltenia.mcs.presentation_layer.screen.zni.detail.ZniDetailFragment
import com.teltenia.mcs.presentation_layer.screen.zni.rating.RatingFragment
import com.teltenia.mcs.presentation_layer.screen.zni.rating_gratitude.RatingGratitudeFragment
import org.junit.After
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.teltenia.mcs.tapInDialog
import com.teltenia.mcs.textsOf
import com.teltenia.mcs.topInWindow
import com.teltenia.mcs.touch
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.Server

/** The change requests' onboarding on first launch, my issues, an issue's detail opened from its row; a change request's row swiped open to its rate button and rated in the one role it offers (the dialog naming that role only; the list the rest of the screen), its three 1..5 bars touched where they draw 3, 5 and 1; my issues filtered. */
@RunWith(RobolectricTestRunner::class)
class ZniTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // words measured at their real width, as on a phone
    fun myIssueOpensItsDetail() {
        path.openMyIssues()
        // the tabs' words break only between words
        val tabs = allViews(path.activity.window.decorView).first { it.id == R.id.zniTabLayout && it.isShown }
        assertTabsReadWhole(tabs as android.widget.HorizontalScrollView)
        // the issues' codes read on their cards
        allViews(path.activity.window.decorView).filter { it.id == R.id.nameTaskText && it.isShown }.map { it as TextView }
            .forEach { assertTrue("${it.text}: contrast ${contrastOf(it)}", contrastOf(it) >= 4.5) }
        touch(allViews(path.activity.window.decorView).first { it.id == R.id.zniButton && it.isShown })
        path.awaitFront(ZniDetailFragment::class.java)
        path.waitUntil("the issue's detail") {
            path.front()!!.requireView().findViewById<android.widget.TextView>(R.id.nameTaskText).text.toString() == "ZNI-1"
        }
        path.awaitText("Выполнено")
        val status = path.front()!!.requireView().findViewById<TextView>(R.id.statusText)
        assertTrue("contrast ${contrastOf(status)}", contrastOf(status) >= 4.5)
        // the code and status read first, above the dates and people
        val detail = path.front()!!.requireView()
        val tops = listOf(R.id.nameTaskText, R.id.statusText, R.id.createdData, R.id.assigneeTextView)
            .map { topInWindow(detail.findViewById(it)) }
        assertEquals(tops.sorted(), tops)
    }

    @Test
    fun anIssueRatedInTheRoleItOffersIsThanked() {
        val issue = server.store().get("portal.example", "/apiv2/jira/issues/my/ZNI-1").asJsonObject
        issue.addProperty("id", "10003")
        issue.addProperty("code", "ZNI-3")
        issue.add("availableAssessments", JsonParser.parseString("""[{"title": "МБР", "role": "MBR", "active": true}]"""))
        issue.getAsJsonObject("fields").addProperty("title", "Сводка по ремонтам")
        issue.getAsJsonObject("fields").addProperty("typeId", "10400")
        server.store().add("portal.example", "/apiv2/jira/issues/my", issue)
        path.openMyIssues()
        val list = allViews(path.activity.window.decorView).filterIsInstance<RecyclerView>()
            .first { r -> r.isShown && textsOf(r).contains("Отчёт по простоям") }
        path.waitUntil("the new issue listed") { list.adapter!!.itemCount >= 4 }
        val top = IntArray(2).also { list.getLocationInWindow(it) }[1]
        assertTrue("list ${list.height} px from $top", top + list.height >= path.activity.window.decorView.height)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        path.awaitText("Сводка по ремонтам")
        val row = allViews(path.activity.window.decorView).first { it.id == R.id.swipeLayout && "Сводка по ремонтам" in textsOf(it) }
        val rate = row.findViewById<View>(R.id.estimateTask)
        assertFalse("the rate button shows before the row is swiped", inside(rate, row))
        swipeLeft(row.findViewById(R.id.zniButton), step = 10)
        assertTrue("the rate button out of the swiped row", inside(rate, row))
        assertEquals("Оценить", (rate.findViewById<TextView>(R.id.textInButton)).text.toString())
        touch(rate)
        path.waitUntil("the roles offered") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(listOf("Выберите роль для оценки", "Как МБР"), textsOf(ShadowDialog.getLatestDialog().window!!.decorView))
        path.tapInDialog("Как МБР")
        val rating = path.awaitFront(RatingFragment::class.java)
        mapOf(R.id.timeSeekBar to 3, R.id.qualitySeekBar to 5, R.id.costSeekBar to 1).forEach { (id, value) ->
            val bar = rating.requireView().findViewById<View>(id)
            val stops = stops(bar)
            assertEquals("the stops a 1..5 rating's bar draws", 5, stops.size)
            touchAt(bar, stops[value - 1])
            path.waitUntil("the handle drawn at $value") { drawn(bar).let { (x, r) -> abs(x - stops[value - 1]) < r } }
        }
        assertEquals(listOf("3", "5", "1"), listOf(R.id.timeCountText, R.id.qualityCountText, R.id.costCountText)
            .map { rating.requireView().findViewById<TextView>(it).text.toString() })
        touch(rating.requireView().findViewById(R.id.ratingButton))
        path.awaitFront(RatingGratitudeFragment::class.java)
        val rated = server.store().get("portal.example", "/apiv2/jira/issues/my/ZNI-3").asJsonObject
        assertFalse(rated.toString(), rated.get("waitingForAssess").asBoolean)
        val fields = rated.getAsJsonObject("fields")
        assertEquals(rated.toString(), listOf(3, 5, 1),
            listOf("timeAssessment", "qualityAssessment", "costAssessment").map { fields.get(it).asInt })
    }

    @Test
    fun myIssuesFilteredAsNotDoneLeaveTheDoneOneOut() {
        path.openMyIssues()
        path.awaitText("Новая форма заявки")
        allViews(path.activity.window.decorView).first { it.id == R.id.filterButton && it.isShown }.performClick()
        path.waitUntil("the filter dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.status_not_done_cell) != null }
        allViews(ShadowDialog.getLatestDialog().findViewById(R.id.status_not_done_cell)).filterIsInstance<CompoundButton>().first().performClick()
        // "Применить" in a finger's reach on the collapsed sheet of a 320x470 dp phone, no drag first
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.apply_button))
        path.waitUntil("only the issue not done") { path.texts().let { "Новая форма заявки" in it && "Отчёт по простоям" !in it } }
    }
}

/** Whether [view]'s middle lies within [row]'s width, where the row shows it. */
private fun inside(view: View, row: View): Boolean {
    val x = IntArray(2).also { view.getLocationInWindow(it) }[0] + view.width / 2
    val left = IntArray(2).also { row.getLocationInWindow(it) }[0]
    return x in left until left + row.width
}

/** What [bar] draws: its tracks' rounded rectangles (the first paint's) and its circles (x, radius). */
private fun drawing(bar: View): Pair<List<RectF>, List<Pair<Float, Float>>> {
    val rects = mutableListOf<Pair<RectF, Paint>>()
    val circles = mutableListOf<Pair<Float, Float>>()
    bar.draw(object : Canvas() {
        override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) { rects += RectF(rect) to paint }
        override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { circles += cx to radius }
    })
    return rects.filter { it.second === rects.first().second }.map { it.first } to circles
}

/** The x of each stop a divided bar draws: its first track's start, the gaps between its tracks, its last track's end. */
private fun stops(bar: View): List<Float> {
    val tracks = drawing(bar).first.sortedBy { it.left }
    return listOf(tracks.first().left) + tracks.zipWithNext { a, b -> (a.right + b.left) / 2 } + tracks.last().right
}

/** Where [bar] draws its handle, and the handle's smallest circle's radius. */
private fun drawn(bar: View): Pair<Float, Float> =
    drawing(bar).second.filter { it.second > 0 }.let { c -> c.first().first to c.minOf { it.second } }

/** From the main screen: the change requests' tile, its first-launch onboarding closed, my issues listed. */
fun StartPath.openMyIssues() {
    signedIn()
    deepLink(DeepLinkScreen.ZNI)
    awaitFront(OnBoardingFragment::class.java)
    click(R.id.closeOnBoarding)
    awaitText("Отчёт по простоям")
}
