package com.teltenia.mcs.survey

import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.contrastOf
import com.teltenia.mcs.topInWindow
import com.teltenia.mcs.touch
import com.teltenia.mcs.feed.FeedSteps
import com.teltenia.mcs.feed.FeedSteps.Companion.APP
import com.teltenia.mcs.presentation_layer.screen.survey.survey_all_main.SurveyAllMainFragment
import com.teltenia.mcs.presentation_layer.screen.survey.survey_completed.SurveyCompletedFragment
import com.teltenia.mcs.presentation_layer.screen.survey.survey_passing.SurveyPassingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** The surveys tab of the feed, a survey passed, the completion screen. */
@RunWith(RobolectricTestRunner::class)
class SurveyTest {

    private lateinit var server: Server
    private lateinit var feed: FeedSteps

    @Before
    fun start() {
        server = Server.start()
        // `FeedSteps` takes this test's server, so it has to be made after `Server.start()` in the
        // same method.
        feed = FeedSteps(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aSurveyIsPassedAndItsAnswerCounted() {
        feed.openFeed()
        feed.openTab("Опросы")
        // the card's dates read down, each under its title
        val surveyCard = feed.item("Качество питания")
        // Each date label is found by its shown text, which is compared with the app's own string
        // resource. A changed resource text moves the search with it.
        val (start, finish) = listOf(R.string.vacation_date_start, R.string.vacation_date_end).map { word ->
            feed.views(surveyCard).first { it is TextView && it.isShown && it.text.toString() == feed.path.app.getString(word) } as TextView }
        // The order is label, value, label, value. The check below needs each view's top to be
        // strictly above the next one's, so the start date sits under its title and the end date
        // under its own.
        val dates = listOf(start, surveyCard.findViewById<TextView>(R.id.dateFrom), finish, surveyCard.findViewById<TextView>(R.id.dateTo))
        // The failure message lists each view's text, top in the window and contrast, so a broken
        // pair can be seen at once.
        assertTrue(dates.map { "${it.text} ${topInWindow(it)} ${contrastOf(it)}" }.toString(),
            dates.map(::topInWindow).zipWithNext().all { (upper, lower) -> upper < lower } && dates.all { contrastOf(it) >= 4.5 })
        touch(surveyCard.findViewById(R.id.survey_button))
        val passing = feed.path.awaitFront(SurveyPassingFragment::class.java).requireView()
        val end = passing.findViewById<Button>(R.id.endSurveyButton)
        feed.waitText("Как вам обеды? *") // a required question is marked
        // The end button stays disabled while a required question has no answer.
        assertFalse("a required question unanswered", end.isEnabled)
        val label = feed.views().first { it is android.widget.TextView && it.isShown && it.text.toString() == "Хорошо" }
        // The label's parent is taken as the answer's row, and its radio is looked for inside that
        // row only.
        val good = label.parent as View
        val radio = feed.views(good).first { it is RadioButton }
        // the radio beside its answer, on one row (not one above the other)
        assertTrue("row ${good.height}, radio ${radio.height}, words ${label.height}", good.height < radio.height + label.height)
        feed.touch(radio)
        // The button is enabled after the answer is handled, not always within the touch, so the
        // test waits for it.
        feed.path.waitUntil("the end button enabled") { end.isEnabled }
        feed.path.tap("Завершить опрос")
        val completed = feed.path.awaitFront(SurveyCompletedFragment::class.java).requireView()
        feed.waitText("Вы прошли опрос")
        assertEquals("Хорошо", completed.findViewById<Button>(R.id.okeyButton).text.toString())
        feed.path.click(R.id.okeyButton)
        feed.path.waitUntil("the completion screen closed") { feed.path.front() !is SurveyCompletedFragment }
        // a finger's pull down on the list refreshes it: the survey's card then tells it is passed
        val card = feed.item("Качество питания").findViewById<android.widget.TextView>(R.id.survey_button)
        // Passing the survey does not by itself update the list: the card still offers the survey
        // until the list is refreshed.
        assertEquals("Пройти опрос", card.text.toString())
        val list = feed.path.activity.findViewById<View>(R.id.surveysRecyclerView)
        // The condition given to `pull` is what the refresh must bring: a shown, disabled survey
        // button that reads the passed text.
        feed.pull(list, "the survey's card passed") {
            feed.views(list).any { it.id == R.id.survey_button && it.isShown && (it as android.widget.TextView).text.toString() == "Вы прошли опрос" && !it.isEnabled }
        }
        // the passed card's words read on its greyed button
        val passed = feed.views(list).first { it.id == R.id.survey_button && it.isShown && (it as android.widget.TextView).text.toString() == "Вы прошли опрос" } as android.widget.TextView
        assertTrue("contrast ${contrastOf(passed)}", contrastOf(passed) >= 4.5)
        // The survey keyed 701 is read back from the server's store, so the test checks what the
        // server recorded and not only what the screen shows.
        val survey = feed.find(APP, "/api/v1/mobile/info/vote/list", "701")
        assertEquals(true, survey.get("isVotePassed").asBoolean)
        val answer = survey.getAsJsonArray("questions")[0].asJsonObject.getAsJsonArray("answers")
            .map { it.asJsonObject }.first { it.get("id").asInt == 721 }
        // A single answer touched once must count exactly 1 on the answer with id 721.
        assertEquals(1, answer.get("counter").asInt)
    }

    /** The passing screen shows the survey's name, which its presenter passes as the description. */
    @Test
    fun thePassingScreenShowsTheSurveysName() {
        feed.openFeed()
        feed.openTab("Опросы")
        touch(feed.item("Качество питания").findViewById(R.id.survey_button))
        val passing = feed.path.awaitFront(SurveyPassingFragment::class.java).requireView()
        feed.waitText("Как вам обеды? *")
        // The full list of texts is the failure message, so a missing name shows what was shown
        // instead.
        assertTrue(feed.texts(passing).toString(), "Качество питания" in feed.texts(passing))
    }

    /** The surveys screen's tabs sit in their group: it opens on the active tab, and the archive tab turns the page. */
    @Test
    fun theSurveysTabsTurnThePages() {
        feed.openFeed()
        // The screen is opened through the app's router, not through a tab of the feed.
        App.router.navigateTo(SurveyAllMainFragment.getScreen())
        val screen = feed.path.awaitFront(SurveyAllMainFragment::class.java).requireView()
        val pager = screen.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        // On opening, the group's checked button is the active tab's.
        assertEquals(R.id.activeRadioButton, screen.findViewById<android.widget.RadioGroup>(R.id.tabLayoutRadioGroup).checkedRadioButtonId)
        feed.path.tap("Архив")
        // Page index 1 is the archive page. The switch is waited for rather than asserted right
        // after the tap.
        feed.path.waitUntil("the archive page") { pager.currentItem == 1 }
    }

    @Test
    fun aRefusedAnswerIsToldAndTheSurveyStaysOpen() {
        feed.openFeed()
        feed.openTab("Опросы")
        feed.item("Качество питания").findViewById<View>(R.id.survey_button).performClick()
        val passing = feed.path.awaitFront(SurveyPassingFragment::class.java).requireView()
        feed.waitText("Как вам обеды? *") // a required question is marked
        val good = feed.views().first { it is android.widget.TextView && it.isShown && it.text.toString() == "Хорошо" }.parent as View
        feed.touch(feed.views(good).first { it is RadioButton })
        // the survey is closed on the server meanwhile: the answer is refused
        server.store().remove(APP, "/api/v1/mobile/info/vote/list/701")
        passing.findViewById<Button>(R.id.endSurveyButton).performClick()
        // Any toast text counts as the refusal being told.
        feed.path.waitUntil("the refusal told") { ShadowToast.getTextOfLatestToast() != null }
        // After the refusal the passing screen is still in front, so the user can try again.
        assertTrue(feed.path.front() is SurveyPassingFragment)
    }
}
