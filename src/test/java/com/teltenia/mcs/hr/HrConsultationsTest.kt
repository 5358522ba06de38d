/*
 * Exercises HR consultations against the test server: the list opened by deeplink, a new question
 * built through two list-dialog pickers and sent, a file attached through a faked picker result, a
 * failing load of my requests, and one request rated and another cancelled from its detail. Each
 * test signs in through HrPath, then seeds or reads the server's store to set up a case or check
 * its outcome. Presenter state that is not public is read by reflection through HrPath.field, so
 * waits depend on loaded data and not only on views.
 */
package com.teltenia.mcs.hr

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import android.widget.Button
import com.teltenia.mcs.awaitDialogText
import com.teltenia.mcs.touch
import com.teltenia.mcs.touchIn
import com.teltenia.mcs.assertReadDown
import com.teltenia.mcs.textsOf
import com.teltenia.mcs.topInWindow
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonParser
import com.teltenia.mcs.clickInDialog
import com.teltenia.mcs.data_layer.model.hr_consultations.HrConsultationModel
import com.teltenia.mcs.presentation_layer.screen.hr_consultations.hr_consultation_detailed.HrConsultationDetailedFragment
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.presentation_layer.screen.hr_consultations.HrConsultationsFragment
import com.teltenia.mcs.presentation_layer.screen.hr_consultations.hr_request.HrRequestFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Server
import java.io.File

/** HR consultations. */
@RunWith(RobolectricTestRunner::class)
class HrConsultationsTest {

    private lateinit var server: Server
    private val hr = HrPath()

    /**
     * A new server for each test, so requests added, removed or changed by one test are gone for
     * the next.
     */
    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun myRequestsShowFromTheTile() {
        hr.main()
        hr.openService(DeepLinkScreen.HR_CONSULTATIONS)
        hr.await(HrConsultationsFragment::class.java)
        // Waiting for this text shows that the list's data has arrived, not only that the fragment
        // is attached.
        hr.awaitText("Отпуск")
    }

    /** A picker's choice [text] touched in the list dialog it opened, then its choose button. */
    private fun pickInDialog(text: String) {
        // The dialog must hold the choice before the latest dialog is taken, otherwise an earlier
        // dialog could be the one read.
        hr.path.awaitDialogText(text)
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        touchIn(dialog, text)
        // Touching the choice alone does not commit it; the choose button, found by its localized
        // string, confirms the pick.
        touchIn(dialog, hr.path.app.getString(R.string.choose))
    }

    /**
     * A question to HR by category and theme: the list's create button, the second category and its theme picked from
     * the pickers' lists, the question and phone typed, sent.
     */
    @Test
    fun aQuestionByThemeAndSubThemeIsStored() {
        hr.main()
        hr.openService(DeepLinkScreen.HR_CONSULTATIONS)
        // The create button's text is awaited on the whole window first, then touched inside the
        // list fragment's own view.
        hr.awaitText(hr.path.app.getString(R.string.hr_consultation_ask_question))
        touchIn(hr.await(HrConsultationsFragment::class.java).requireView(), hr.path.app.getString(R.string.hr_consultation_ask_question))
        val fragment = hr.await(HrRequestFragment::class.java)
        val form = fragment.requireView()
        // Waits on the presenter's loaded categories, read by reflection, so the category picker
        // is opened only once there are choices to list.
        hr.path.waitUntil("the themes") { (hr.field(fragment.presenter, "parentThemes") as List<*>).isNotEmpty() }
        // Each picker is an included layout; its inner Button with the buttonLayout id carries the
        // hint and receives the touch.
        val category = form.findViewById<View>(R.id.btnSelectParentTheme).findViewById<Button>(R.id.buttonLayout)
        val question = form.findViewById<EditText>(R.id.etDescription)
        val phone = form.findViewById<EditText>(R.id.metPhone)
        assertEquals(listOf("Выберите категорию", "Ваш вопрос", "Номер телефона"),
            listOf(category.hint, question.hint, phone.hint).map { it.toString() })
        touch(category)
        pickInDialog("Оплата труда")
        // The theme picker is looked up after a category is chosen, then waited for until it is
        // shown before its hint is checked.
        val theme = form.findViewById<View>(R.id.btnSelectTheme).findViewById<Button>(R.id.buttonLayout)
        hr.path.waitUntil("the theme picker") { theme.isShown }
        assertEquals("Выберите подтему", theme.hint.toString())
        touch(theme)
        pickInDialog("Расчётный листок")
        question.setText("Как оформить отгул?")
        phone.setText("+70000000001")
        touch(form.findViewById(R.id.btnRequest))
        // After sending, the form must close back to the consultations list.
        hr.await(HrConsultationsFragment::class.java)
        // Success is judged from the server's store: the stored requests' JSON must contain both
        // the typed question and the picked theme's name.
        hr.path.waitUntil("the question stored") {
            server.store().get("api.example", "/apiv2/consult_request/my").toString().let { "Как оформить отгул?" in it && "Расчётный листок" in it }
        }
    }

    /** A file whose name is short, picked through the question form's attach button: its row shows its name. */
    @Test
    fun aFileWithAShortNameIsAttached() {
        hr.main()
        hr.openService(DeepLinkScreen.HR_CONSULTATIONS)
        hr.awaitText(hr.path.app.getString(R.string.hr_consultation_ask_question))
        touchIn(hr.await(HrConsultationsFragment::class.java).requireView(), hr.path.app.getString(R.string.hr_consultation_ask_question))
        val form = hr.await(HrRequestFragment::class.java).requireView()
        val attach = form.findViewById<View>(R.id.btnAttachFile)
        // The button must be shown and have a nonzero height, so that the touch lands on a view
        // that is laid out.
        hr.path.waitUntil("the attach button") { attach.isShown && attach.height > 0 }
        touch(attach)
        // A small file in the cache dir, given a content URI through the app's FileProvider
        // authority, as a document picker would return it.
        val cv = File(hr.path.app.cacheDir, "cv.pdf").apply { writeText("%PDF-1.4") }
        // The activity that the attach touch started for a result is answered with RESULT_OK and
        // that URI, so the form handles it as a picked file.
        shadowOf(hr.path.activity).let { it.receiveResult(it.nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(hr.path.app, "com.teltenia.mcs.provider", cv))) }
        hr.path.waitUntil("the file's row") { "cv.pdf" in textsOf(form.findViewById(R.id.llAttachments)) }
    }

    /** The server failing on my requests: the error's text is shown, the list keeps only its create button. */
    @Test
    fun aServerErrorIsShownWithOnlyTheCreateButton() {
        // With this route taken out of the store, loading my requests fails and the list shows its
        // error.
        server.store().remove("api.example", "/apiv2/consult_request/my")
        hr.main()
        hr.openService(DeepLinkScreen.HR_CONSULTATIONS)
        val list = hr.await(HrConsultationsFragment::class.java).requireView()
        val error = list.findViewById<TextView>(R.id.error_text_view)
        hr.path.waitUntil("the error shown") { error.isShown && error.text.isNotBlank() }
        // Exactly one adapter item remains, which the test expects to be the create button when no
        // requests load.
        assertEquals(1, list.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    /** A request of mine, new to the stand-in, opened from my list: its detail shows its status and text. */
    private fun openMine(code: String, status: String): View {
        // Adds a request with the given code before sign-in, so the first load of the list already
        // includes it. The status is inserted as raw JSON, not quoted, so the callers pass whole
        // objects.
        server.store().add("api.example", "/apiv2/consult_request/my", JsonParser.parseString(
            """{"code": "$code", "status": $status, "dateCreate": "2026-12-12T10:00:00+03:00",
               "theme": {"code": "t2", "name": "Расчётный листок"}, "text": "Почему изменилась премия?", "files": [], "assessment": null, "comments": []}"""))
        hr.main()
        hr.openService(DeepLinkScreen.HR_CONSULTATIONS)
        val list = hr.await(HrConsultationsFragment::class.java).presenter
        // Waits until the presenter's list, read by reflection, holds the new code, then calls the
        // item click handler directly instead of touching a row.
        hr.path.waitUntil("my requests") { (hr.field(list, "hrConsultations") as List<*>).any { (it as HrConsultationModel).code == code } }
        list.onHrConsultationsItemClick((hr.field(list, "hrConsultations") as List<*>).first { (it as HrConsultationModel).code == code } as HrConsultationModel)
        val detail = hr.await(HrConsultationDetailedFragment::class.java).requireView()
        hr.awaitText("Почему изменилась премия?")
        return detail
    }

    /** An answered request rated from its detail, with a comment; the server keeps the rating, the screen shows it. */
    @Test
    fun anAnsweredRequestIsRated() {
        // A status of type DONE, which this test expects the detail to offer a rating for.
        val detail = openMine("hc7", """{"code": "done", "name": "Ответ дан", "type": "DONE"}""")
        assertEquals("Ответ дан", detail.findViewById<TextView>(R.id.hrStatusTextView).text.toString())
        // the rating's title above its three circles, each worded, side by side; the good one touched by its word
        val circles = detail.findViewById<View>(R.id.hrRateButtonsLinearLayout)
        // Status, description, rating title and circles must read from top to bottom in that
        // order.
        assertReadDown(detail, R.id.hrStatusTextView, R.id.hrDescriptionTextView, R.id.hrReplyRateTextView, R.id.hrRateButtonsLinearLayout)
        val words = listOf(R.string.hazard_statement_rating_bad, R.string.hazard_statement_rating_fine, R.string.hazard_statement_rating_good)
        assertEquals(words.map { hr.path.app.getString(it) }, textsOf(circles))
        // All three circles must share one top in the window, so they sit in a single row.
        assertEquals(1, listOf(R.id.hrRatingButtonBadImageView, R.id.hrRatingButtonOkImageView, R.id.hrRatingButtonGoodImageView)
            .map { topInWindow(detail.findViewById(it)) }.distinct().size)
        touchIn(circles, hr.path.app.getString(R.string.hazard_statement_rating_good))
        // Touching a circle opens a comment dialog, which must be showing before its fields are
        // used.
        hr.path.waitUntil("the comment dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.commentEditText).setText("Спасибо")
        dialog.findViewById<View>(R.id.btnRate).performClick()
        // The server's copy of this request must now hold a rating code of 1 and the typed
        // comment.
        hr.path.waitUntil("the rating stored") {
            server.store().get("api.example", "/apiv2/consult_request/my/hc7").toString().let { "\"code\":1" in it && "Спасибо" in it }
        }
        val comment = detail.findViewById<TextView>(R.id.applicantCommentTextView)
        // The detail updates in place, and the applicant comment view must show the typed text.
        hr.path.waitUntil("the rating shown") { comment.isShown && comment.text.toString() == "Спасибо" }
    }

    /** A waiting request cancelled from its detail, confirmed; the server keeps it cancelled, the screen says so. */
    @Test
    fun aWaitingRequestIsCancelled() {
        // A status of type AWAIT, for which the cancel button must be shown.
        val detail = openMine("hc8", """{"code": "new", "name": "Новое", "type": "AWAIT"}""")
        val cancel = detail.findViewById<TextView>(R.id.hrCancelRequestButtonTextView)
        assertTrue(cancel.isShown)
        cancel.performClick()
        // Cancelling asks for confirmation, and the dialog's confirm button carries it out.
        hr.path.clickInDialog(R.id.confirmButton)
        hr.path.waitUntil("the request cancelled") {
            // The stored request must now contain the canceled status code.
            server.store().get("api.example", "/apiv2/consult_request/my/hc8").toString().contains("\"canceled\"")
        }
        val status = detail.findViewById<TextView>(R.id.hrStatusTextView)
        // The screen must show the cancelled status and hide the cancel button, both at once.
        hr.path.waitUntil("the cancelled status shown") { status.text.toString() == "Отменено" && !cancel.isShown }
    }
}
