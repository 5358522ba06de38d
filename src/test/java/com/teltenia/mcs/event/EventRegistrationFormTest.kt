/*
 * Two checks of a news's registration form: one drives the screens and sends the form, the other
 * builds a send request in memory. The screen test goes from the feed to the post's detail and
 * taps "Зарегистрироваться" once the confirm button shows. On the form it checks the order of the
 * form's parts, the legend's wording and the contrast of the legend and two buttons. Sending stays
 * disabled until the required name is typed. Once sent, the app is back on the detail, and only
 * then are the answers read from the server's store.
 */
package com.teltenia.mcs.event

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.teltenia.mcs.R
import com.teltenia.mcs.assertReadDown
import com.teltenia.mcs.contrastOf
import com.teltenia.mcs.data_layer.model.event.EventRegistrationFormProperty
import com.teltenia.mcs.data_layer.model.event.EventRegistrationSendFormRequest
import com.teltenia.mcs.feed.FeedSteps
import com.teltenia.mcs.feed.FeedSteps.Companion.APP
import com.teltenia.mcs.presentation_layer.screen.event.event_registration_form.EventRegistrationFormFragment
import com.teltenia.mcs.presentation_layer.screen.post_detail.PostDetailFragment
import com.teltenia.mcs.touchIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** The registration form of a news filled in and sent. */
@RunWith(RobolectricTestRunner::class)
class EventRegistrationFormTest {

    private lateinit var server: Server
    private lateinit var feed: FeedSteps

    @Before
    fun start() {
        server = Server.start()
        // FeedSteps is built on the server, so it comes after Server.start(). Both are made anew
        // for every test.
        feed = FeedSteps(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theFormOfANewsIsFilledAndSent() {
        feed.openFeed()
        touchIn(feed.item("Забег выходного дня"), "Забег выходного дня")
        val detail = feed.path.awaitFront(PostDetailFragment::class.java).requireView()
        // The tap by its words waits for the confirm button to be shown in the detail.
        feed.path.waitUntil("the form button") { detail.findViewById<View>(R.id.confirmButton)?.isShown == true }
        feed.path.tap("Зарегистрироваться")
        val form = feed.path.awaitFront(EventRegistrationFormFragment::class.java).requireView()
        feed.waitText("ФИО участника *") // a required field is marked
        // Checks only that the field's title lies above its input.
        assertReadDown(form, R.id.titleTextView, R.id.editText) // the field's title above it
        // after the fields: the legend, its star as the fields' marks it, then "Отмена", "Очистить" and "Отправить"
        val legend = form.findViewById<TextView>(R.id.requiredFieldTextView)
        assertEquals("* — обязательные поля", legend.text.toString())
        // The legend's text must reach a contrast of at least 4.5 to 1 against its background.
        assertTrue("${legend.text}: ${contrastOf(legend)}", contrastOf(legend) >= 4.5)
        assertReadDown(form, R.id.eventRegistrationFormRecyclerView, R.id.requiredFieldTextView, R.id.buttonCancel,
            R.id.buttonClear, R.id.sendButton)
        // the buttons' words on the tint of their state
        listOf(R.id.buttonCancel, R.id.buttonClear).map { form.findViewById<MaterialButton>(it) }.forEach {
            assertTrue("${it.text}", contrastOf(it) >= 4.5)
        }
        val send = form.findViewById<Button>(R.id.sendButton)
        // No name yet, so the required field keeps sending off.
        assertFalse("the required name is empty", send.isEnabled)
        // The first shown input on the form is taken to be the name field.
        feed.views(form).first { it is EditText && it.isShown }.let { (it as EditText).setText("Сидоров С. С.") }
        feed.path.waitUntil("the send button enabled") { send.isEnabled }
        feed.path.tap("Отправить")
        // Sending ends back on the post's detail. Waiting for it comes before reading the store,
        // so the answers are read after the send.
        feed.path.awaitFront(PostDetailFragment::class.java)
        val answers = server.store().get(APP, "/standin/form_answers").toString()
        assertTrue(answers, "Сидоров С. С." in answers)
    }

    /** A required number field that comes with its default is filled in by that default, so the form can be sent. */
    @Test
    fun aFieldsDefaultFillsItIn() {
        // A required number field of type "N" with a default of "2" and no answer typed in.
        val places = EventRegistrationFormProperty().apply { id = 612; type = "N"; defaultValue = "2"; isRequired = true }
        val request = EventRegistrationSendFormRequest().apply { setFormData(601, "Сидоров С. С.", listOf(places)) }
        // The default alone makes the request valid: field 612 was given no value.
        assertTrue(request.isValid)
    }
}
