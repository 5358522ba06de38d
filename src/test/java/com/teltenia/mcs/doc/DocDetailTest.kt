/*
 * Drives the document task screens against a Server started fresh before each test and stopped
 * after it. The server's store, JSON kept per host and path, serves as both the fixture and the
 * check. A test that needs other data edits the task at `protocol` before `openTask`, so the
 * screen loads the edited copy. Each test then signs in, deep-links to the documents list and taps
 * the task by name. It drives the screen through `path` and polls the store or the views with
 * `waitUntil` until the expected change appears.
 */
package com.teltenia.mcs.doc

import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.awaitDialogText
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.contrastOf
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.tapInDialog
import com.teltenia.mcs.textsOf
import com.teltenia.mcs.touch
import com.teltenia.mcs.presentation_layer.screen.doc.details.new_design.DocDetailFragment
import com.teltenia.mcs.presentation_layer.screen.doc.details.new_design.add_comment.AddCommentFragment
import com.teltenia.mcs.presentation_layer.screen.doc.explanation_note.ExplanationNoteFragment
import com.teltenia.mcs.presentation_layer.screen.doc.list.DocListFragment
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.Server

/** A protocol's task closed with a disposition, or with the comment it requires, and the list back; a contract's title readable on its bar, its titled cards and its explanation note. */
@RunWith(RobolectricTestRunner::class)
class DocDetailTest {

    /**
     * Assigned in `start` before every test; JUnit builds a new instance per test, so no store
     * state carries over.
     */
    private lateinit var server: Server
    private val path = StartPath()
    /**
     * Store key of the task that `task()` reads; the tests open it by the name "Рассмотреть
     * протокол" and expect changes to land here.
     */
    private val protocol = "/standin/doc/tasks/41_42_43"

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    /**
     * Waits for the name to appear before tapping, since `tap` looks the text up among the views
     * on screen.
     */
    private fun openTask(name: String) {
        path.signedIn()
        path.deepLink(DeepLinkScreen.DOC)
        path.awaitFront(DocListFragment::class.java)
        path.awaitText(name)
        path.tap(name)
    }

    /**
     * Reads the store on every call, so a poll inside `waitUntil` sees what the app has since
     * posted.
     */
    private fun task() = server.store().get("api.example", protocol).asJsonObject

    @Test
    fun aTaskIsClosedWithTheChosenDisposition() {
        openTask("Рассмотреть протокол")
        path.awaitFront(DocDetailFragment::class.java)
        path.awaitText("Согласовать")
        path.tap("Согласовать")
        path.tapInDialog("Согласовать")
        // `status` is compared through `toString()`, so the check holds whether the store keeps it
        // as a plain string or as an object with a code.
        path.waitUntil("the task closed") { task().get("status").toString().contains("closed") }
        assertEquals("agree", task().get("disposition").asString)
        path.awaitFront(DocListFragment::class.java)
    }

    @Test
    fun aTaskIsClosedWithACommentAdded() {
        openTask("Рассмотреть протокол")
        path.awaitFront(DocDetailFragment::class.java)
        path.awaitText("С замечаниями")
        path.tap("С замечаниями")
        val add = path.awaitFront(AddCommentFragment::class.java)
        path.awaitText("Комментарий")
        // The field's hint is read from its TextInputLayout, where the hint is shown, not from the
        // EditText.
        assertEquals("Ваш комментарий", add.requireView().findViewById<TextInputLayout>(R.id.textInputLayout).hint.toString())
        add.requireView().findViewById<EditText>(R.id.reasonEditText).setText("Уточнить сроки")
        path.click(R.id.btn_confirm)
        // The confirmation dialog's button carries the disposition's own label.
        path.tapInDialog("С замечаниями")
        path.waitUntil("the task closed") { task().get("status").toString().contains("closed") }
        assertEquals("Уточнить сроки", task().get("comment").asString)
        assertEquals("remarks", task().get("disposition").asString)
        path.awaitFront(DocListFragment::class.java)
    }

    /** A task signed from its own button by the simple method, its executor holding no position (as the seed's): the method reaches the server. */
    @Test
    fun aTaskIsSignedByTheSimpleMethod() {
        // `details` comes from the current task; the code below adds one disposition and one
        // signing method to it.
        val details = task().getAsJsonObject("details")
        details.getAsJsonObject("task_info").add("dispositions",
            JsonParser.parseString("""[{"code": "sign", "name": "Подписать", "disp_action": "SignDocumentCallback"}]"""))
        details.add("signing_methods", JsonParser.parseString("""[{"sign_code": "simple", "sign_name": "Простая подпись"}]"""))
        // The task is replaced by an object that holds only these details, before `openTask`, so
        // the screen loads them.
        server.store().put("api.example", protocol, JsonParser.parseString("""{"details": $details}"""))
        openTask("Рассмотреть протокол")
        path.awaitFront(DocDetailFragment::class.java)
        path.awaitText("Подписать")
        path.tap("Подписать")
        // The dialog's choice is found by the text "sign", the disposition's code.
        path.tapInDialog("sign")
        // `?.` keeps the poll going while `sign_method` is still absent, rather than throwing
        // before the app posts it.
        path.waitUntil("the signing method on the server") { task().get("sign_method")?.asString == "simple" }
    }

    /** Nine participants: six members and "+3" at the strip's end; scrolled there and back, no other member shows the counter. */
    @Test
    fun aRecycledMemberRowShowsNoCounter() {
        val details = task().getAsJsonObject("details")
        details.getAsJsonObject("doc_info").add("participants",
            JsonParser.parseString((1..9).joinToString(",", "[", "]") { """{"name": "Участник $it"}""" }))
        server.store().put("api.example", protocol, JsonParser.parseString("""{"details": $details}"""))
        openTask("Рассмотреть протокол")
        path.awaitFront(DocDetailFragment::class.java)
        val members = path.front()!!.requireView().findViewById<RecyclerView>(R.id.members)
        // The strip must have laid out children before its width is used for the scroll step.
        path.waitUntil("the members") { members.childCount > 0 }
        // A quarter of the strip per poll, e.g. 1080 px wide gives 270 px each time.
        val step = members.width / 4
        // Each poll scrolls one more step right until the counter is among the shown texts.
        path.waitUntil("the counter at the strip's end") { members.scrollBy(step, 0); path.texts().contains("+3") }
        path.waitUntil("the strip's start") {
            // Each poll steps back left. Once adapter position 6 has no holder (scrolled off and
            // recycled), a visible "+3" would come from a reused row.
            members.scrollBy(-step, 0)
            // the counter is the last member's: in sight only with it
            assertFalse(path.texts().toString(), members.findViewHolderForAdapterPosition(6) == null && path.texts().contains("+3"))
            // The wait ends when the strip can scroll no further left, its start.
            !members.canScrollHorizontally(-1)
        }
    }

    /** The participants' sheet open when the screen is made again by the system (as on a turn of the device) still lists them. */
    @Test
    fun theParticipantsSheetKeepsItsListWhenTheScreenIsMadeAgain() {
        val details = task().getAsJsonObject("details")
        details.getAsJsonObject("doc_info").add("participants",
            JsonParser.parseString("""[{"group": "Согласующие", "name": "Участник 1"}]"""))
        server.store().put("api.example", protocol, JsonParser.parseString("""{"details": $details}"""))
        openTask("Рассмотреть протокол")
        path.awaitFront(DocDetailFragment::class.java)
        val members = path.front()!!.requireView().findViewById<RecyclerView>(R.id.members)
        path.waitUntil("the members") { members.childCount > 0 }
        touch(path.front()!!.requireView().findViewById(R.id.members_button))
        path.awaitDialogText("Согласующие")
        // Kept so the dialog shown after recreation can be told apart by identity.
        val sheet = ShadowDialog.getLatestDialog()
        path.recreate()
        path.waitUntil("the sheet made again with its participants", 10) {
            // Passes only for a different dialog instance that is showing and whose views still
            // list the group "Согласующие".
            ShadowDialog.getLatestDialog().let { it !== sheet && it.isShowing && "Согласующие" in textsOf(it.window!!.decorView) }
        }
    }

    @Test
    fun theExplanationNoteShowsTheJustification() {
        openTask("Подписать договор")
        // The note button being shown is the point at which the test starts reading the screen's
        // texts.
        path.waitUntil("the note button") { path.front()!!.requireView().findViewById<android.view.View>(R.id.explanatoryNoteBtn)?.isShown == true }
        // the contract's cards, each value under its title
        path.awaitText("ООО «Насосмаш»")
        // the contract's title reads on its bar
        val title = path.front()!!.requireView().findViewById<TextView>(R.id.title)
        assertEquals("Подписать договор", title.text.toString())
        // 4.5:1 is the WCAG AA minimum contrast for normal text.
        assertTrue("contrast ${contrastOf(title)}", contrastOf(title) >= 4.5)
        // A single snapshot of the shown texts in view order, used for every pair below.
        val shown = path.texts()
        listOf("Контрагент" to "ООО «Насосмаш»", "Сумма договора с НДС" to "1 250 000,00 ₽", "Процедура закупки" to "Запрос предложений")
            .forEach { (title, value) -> assertEquals(shown.toString(), shown.indexOf(title) + 1, shown.indexOf(value)) }
        touch(path.front()!!.requireView().findViewById(R.id.explanatoryNoteBtn))
        val note = path.awaitFront(ExplanationNoteFragment::class.java)
        val web = note.requireView().findViewById<WebView>(R.id.noteWebView)
        // Robolectric's WebView shadow records the last `loadDataWithBaseURL` call; the field
        // stays null until the note loads.
        path.waitUntil("the note loaded") { shadowOf(web).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("Поставка нужна для ремонта насосной"))
    }
}
