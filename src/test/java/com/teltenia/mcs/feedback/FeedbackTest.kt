/*
 * Walks the feedback flow from the services tab: the intro screen, the form, a topic chosen from a
 * list, and the sent screen. It then reads what the test server stored. The send button is checked
 * as disabled with nothing given, still disabled with only a text, and enabled once a topic is
 * chosen. The form's topics are read from its presenter's private feedbackThemes field by
 * reflection, because nothing on screen shows them before the list opens.
 */
package com.teltenia.mcs.feedback

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.allViews
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.contrastOf
import com.teltenia.mcs.presenterOf
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.presentation_layer.screen.feedback.feedback_create_new.FeedbackCreateNewFragment
import com.teltenia.mcs.presentation_layer.screen.feedback.feedback_create_new.FeedbackCreateNewPresenter
import com.teltenia.mcs.presentation_layer.screen.feedback.feedback_created.FeedbackCreatedFragment
import com.teltenia.mcs.presentation_layer.screen.feedback.feedback_start.FeedbackStartFragment
import com.teltenia.mcs.presentation_layer.screen.services.ServicesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** Feedback to the app's team: the first-run intro, a topic and a text, the sent screen. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    /**
     * Created in start and stopped in stop, once per test.
     */
    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    /**
     * The id may name a container, so the first EditText under it is taken; first() throws if
     * there is none.
     */
    private fun field(id: Int): EditText = allViews(path.front()!!.requireView().findViewById<View>(id)).filterIsInstance<EditText>().first()

    @Test
    fun aTopicAndATextAreSentToTheTeam() {
        path.signedIn()
        // Set before the tap, so the flag is already off when the services tab opens; the next
        // step awaits ServicesFragment.
        App.appComponent.servicesManager.setNeedShowNewServicesScreen(false)
        path.tap("Сервисы")
        path.awaitFront(ServicesFragment::class.java)
        path.click(R.id.feedback_button)
        path.awaitFront(FeedbackStartFragment::class.java)
        path.awaitText("Помогите сделать приложение лучше")
        path.tap("Написать обращение")
        val form = path.awaitFront(FeedbackCreateNewFragment::class.java)
        // nothing given yet: sending is refused
        assertFalse(form.requireView().findViewById<View>(R.id.sendButton).isEnabled)
        // the topics come from the server as the form opens: the list opened before that is empty
        val topics = FeedbackCreateNewPresenter::class.java.getDeclaredField("feedbackThemes").apply { isAccessible = true }
        // Polls until the presenter holds the server's topics; opening the list earlier would show
        // it empty.
        path.waitUntil("the topics") { (topics.get(presenterOf(form, FeedbackCreateNewPresenter::class.java)) as List<*>).isNotEmpty() }
        // before a choice the topic's button asks for one, readable on its light blue
        val choose = form.requireView().findViewById<TextView>(R.id.themeButton)
        assertEquals("Выберите тему", choose.text.toString())
        // 4.5 to 1 is the WCAG AA contrast ratio for normal-size text.
        assertTrue("contrast ${contrastOf(choose)}", contrastOf(choose) >= 4.5)
        field(R.id.yourMessageEditText).setText("Не открывается меню")
        // no topic yet: sending is refused
        assertFalse(path.front()!!.requireView().findViewById<View>(R.id.sendButton).isEnabled)
        path.click(R.id.themeButton)
        path.awaitText("Предложение")
        path.tap("Предложение")
        // Choosing a topic returns to the form, where the send button then becomes enabled.
        path.awaitFront(FeedbackCreateNewFragment::class.java)
        path.waitUntil("the send button") { path.front()!!.requireView().findViewById<View>(R.id.sendButton).isEnabled }
        // the chosen topic reads on its button
        val topic = path.front()!!.requireView().findViewById<TextView>(R.id.themeButton)
        assertEquals("Предложение", topic.text.toString())
        assertTrue("contrast ${contrastOf(topic)}", contrastOf(topic) >= 4.5)
        path.click(R.id.sendButton)
        path.awaitFront(FeedbackCreatedFragment::class.java)
        assertTrue(path.texts().toString(), path.texts().containsAll(listOf("Обращение отправлено", "Вернуться к сервисам")))
        // The last request in the stored list is the one just sent.
        val sent = server.store().get("app.company.example", "/standin/feedback").asJsonArray.last().asJsonObject
        // The id of the chosen topic, as the server received it.
        assertEquals("2", sent.get("feedbackTopicId").asString)
        assertEquals("Не открывается меню", sent.get("message").asString)
    }
}
