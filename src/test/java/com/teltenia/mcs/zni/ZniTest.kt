package com.teltenia.mcs.zni

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.allViews
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.clickInDialog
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.Server

/** Job 51: the change requests' onboarding on first launch, my issues, an issue's detail; an issue rated in the one role it offers (the dialog naming that role only; the list the rest of the screen); my issues filtered. */
@RunWith(RobolectricTestRunner::class)
class ZniTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun myIssueOpensItsDetail() {
        path.openMyIssues()
        val button = allViews(path.activity.window.decorView).first { it.id == R.id.zniButton && it.isShown }
        button.performClick()
        path.awaitFront(ZniDetailFragment::class.java)
        path.waitUntil("the issue's detail") {
            path.front()!!.requireView().findViewById<android.widget.TextView>(R.id.nameTaskText).text.toString() == "ZNI-1"
        }
        path.awaitText("Выполнено")
    }

    @Test
    fun anIssueRatedInTheRoleItOffersIsThanked() {
        val issue = server.store().get("portal.example", "/apiv2/jira/issues/my/ZNI-1").asJsonObject
        issue.addProperty("id", "10003")
        issue.addProperty("code", "ZNI-3")
        issue.add("availableAssessments", JsonParser.parseString("""[{"title": "МБР", "role": "MBR", "active": true}]"""))
        issue.getAsJsonObject("fields").addProperty("title", "Сводка по ремонтам")
        server.store().add("portal.example", "/apiv2/jira/issues/my", issue)
        path.openMyIssues()
        val list = allViews(path.activity.window.decorView).filterIsInstance<RecyclerView>()
            .first { r -> r.isShown && textsOf(r).contains("Отчёт по простоям") }
        path.waitUntil("the new issue listed") { list.adapter!!.itemCount >= 4 }
        val top = IntArray(2).also { list.getLocationInWindow(it) }[1]
        assertTrue("list ${list.height} px from $top", top + list.height >= path.activity.window.decorView.height)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        path.awaitText("Сводка по ремонтам")
        val title = allViews(path.activity.window.decorView)
            .first { it.id == R.id.descriptionTaskText && (it as TextView).text.toString() == "Сводка по ремонтам" }
        (title.parent as View).findViewById<View>(R.id.estimateTask).performClick()
        path.waitUntil("the roles offered") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(listOf("Выберите роль для оценки", "Как МБР"), textsOf(ShadowDialog.getLatestDialog().window!!.decorView))
        path.tapInDialog("Как МБР")
        path.awaitFront(RatingFragment::class.java)
        path.click(R.id.ratingButton)
        path.awaitFront(RatingGratitudeFragment::class.java)
        val rated = server.store().get("portal.example", "/apiv2/jira/issues/my/ZNI-3").asJsonObject
        assertFalse(rated.toString(), rated.get("waitingForAssess").asBoolean)
        assertTrue(rated.toString(), rated.getAsJsonObject("fields").has("qualityAssessment"))
    }

    @Test
    fun myIssuesFilteredAsNotDoneLeaveTheDoneOneOut() {
        path.openMyIssues()
        path.awaitText("Новая форма заявки")
        allViews(path.activity.window.decorView).first { it.id == R.id.filterButton && it.isShown }.performClick()
        path.waitUntil("the filter dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.status_not_done_cell) != null }
        allViews(ShadowDialog.getLatestDialog().findViewById(R.id.status_not_done_cell)).filterIsInstance<CompoundButton>().first().performClick()
        path.clickInDialog(R.id.apply_button)
        path.waitUntil("only the issue not done") { path.texts().let { "Новая форма заявки" in it && "Отчёт по простоям" !in it } }
    }
}

/** From the main screen: the change requests' tile, its first-launch onboarding closed, my issues listed. */
fun StartPath.openMyIssues() {
    signedIn()
    deepLink(DeepLinkScreen.ZNI)
    awaitFront(OnBoardingFragment::class.java)
    click(R.id.closeOnBoarding)
    awaitText("Отчёт по простоям")
}
