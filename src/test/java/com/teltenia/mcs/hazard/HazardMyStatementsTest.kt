/*
 * Tests the user's own hazard statements against the test server. A statement's detail is opened
 * from the list, from a tapped push, and from a row's picture after scrolling, and its edit is
 * opened through the confirm dialog with its field titles checked. A done statement is sent for
 * revision. Tests that need other statements seed the server's list at
 * "/apiv2/hazard/statement/my" before navigating there. Navigation goes through hazardStatements
 * and openRow, and assertReadsDown checks the detail's top-to-bottom order; the server is started
 * and stopped around each test.
 */
package com.teltenia.mcs.hazard

import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.App
import com.google.firebase.messaging.RemoteMessage
import android.app.NotificationManager
import android.content.Context
import org.robolectric.Shadows.shadowOf
import com.teltenia.mcs.presentation_layer.screen.deep_linking.DeepLinkingActivity
import com.teltenia.mcs.presentation_layer.screen.main.MainActivity
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.tapInDialog
import com.teltenia.mcs.awaitDialogText
import com.teltenia.mcs.touch
import com.teltenia.mcs.touchIn
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.teltenia.mcs.textsOf
import com.teltenia.mcs.assertReadDown
import android.view.View
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_edit.HazardStatementEditFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_detail.HazardStatementDetailFragment
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** My hazard statements, one opened in its detail (from the list or its push); its edit (its fields titled), confirmed by the dialog's "edit" button, opened; a done one sent for revision. */
@RunWith(RobolectricTestRunner::class)
class HazardMyStatementsTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    /**
     * The qualifiers fix a 360x640 dp screen, so the order check below runs on a phone-sized
     * layout.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun myStatementOpensItsDetail() {
        path.hazardStatements("Мои заявки")
        path.awaitText("Заявка № 11")
        // openRow waits for a visible, on-screen label with this text and then touches its row's
        // clickLayout.
        path.openRow("Заявка № 11")
        val detail = path.awaitFront(HazardStatementDetailFragment::class.java).requireView()
        path.awaitText("Разлито масло у станка")
        // The edit button must come last, below the detail's values.
        assertReadsDown(detail, R.id.mrdEditApplicationButton)
        path.tap("Редактировать заявку")
        // The first tap opens a confirm dialog whose button has the same words; this tap presses
        // it.
        path.tapInDialog("Редактировать заявку")
        val edit = path.awaitFront(HazardStatementEditFragment::class.java)
        // each field titled, the required ones with the code's star
        path.waitUntil("the titled fields") {
            listOf("Дата обнаружения*", "Время обнаружения*", "Где обнаружена опасность", "Площадка*", "Тип ситуации*", "Опасности*",
                "Номер телефона*", "Статус").all { it in textsOf(edit.requireView()) }
        }
        // This title is the TextInputLayout's hint rather than a text view's text, so it is read
        // from the hint.
        assertEquals("Описание опасности*", edit.requireView().findViewById<TextInputLayout>(R.id.mreDangerDescriptionTitleTextView).hint.toString())
        // a dangerous condition has no guilty section
        assertFalse(edit.requireView().findViewById<android.view.View>(R.id.mreGuiltyTitleTextView).isShown)
    }

    /** An anonymous statement, stored with an empty phone, opens in its edit from its detail. */
    @Test
    fun anAnonymousStatementOpensInItsEdit() {
        // The replace only works because statementJson writes exactly "\"anonymous_request\":
        // false"; it sets the flag and adds an empty phone beside it.
        server.addStatements("/apiv2/hazard/statement/my", statementJson(16, "Скользкий пол у входа")
            .replace("\"anonymous_request\": false", "\"anonymous_request\": true, \"detection_person_phone\": \"\""))
        path.hazardStatements("Мои заявки")
        path.awaitText("Заявка № 16")
        path.openRow("Заявка № 16")
        path.awaitFront(HazardStatementDetailFragment::class.java)
        path.awaitText("Скользкий пол у входа")
        path.tap("Редактировать заявку")
        path.tapInDialog("Редактировать заявку")
        val edit = path.awaitFront(HazardStatementEditFragment::class.java)
        // Two titles are enough to show that the edit has drawn its form.
        path.waitUntil("the edit's fields") { listOf("Дата обнаружения*", "Площадка*").all { it in textsOf(edit.requireView()) } }
    }

    /** A statement's push tapped opens its detail, and from there its edit, confirmed by the dialog's "edit" button. */
    @Test
    fun aStatementOpenedFromItsPushOpensInItsEdit() {
        path.signedIn()
        // The app's own push handler gets a message for statement 11 and posts a notification from
        // it.
        App.appComponent.notificationManager.handlePushMessage(RemoteMessage.Builder("standin@fcm")
            .addData("type", "hazardStatementRequest").addData("objectId", "11").addData("pushId", "p1").build())
        val system = path.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The last notification is the one just posted; sending its content intent stands for the
        // user's tap.
        shadowOf(system).allNotifications.last().contentIntent.send()
        // The intent starts DeepLinkingActivity, which then starts MainActivity, so they are
        // followed in that order.
        path.follow(DeepLinkingActivity::class.java)
        path.follow(MainActivity::class.java)
        path.awaitFront(HazardStatementDetailFragment::class.java)
        path.awaitText("Разлито масло у станка")
        path.tap("Редактировать заявку")
        path.tapInDialog("Редактировать заявку")
        path.awaitFront(HazardStatementEditFragment::class.java)
    }

    /** A done statement sent for revision from its detail: the dialog titled, its comment hinted, sent by its word; new again on the server. */
    @Test
    fun aDoneStatementIsSentForRevision() {
        // For "DONE", statementJson gives status id 3 and its name.
        server.addStatements("/apiv2/hazard/statement/my", statementJson(15, "Шатается поручень", "DONE"))
        path.hazardStatements("Мои заявки")
        path.awaitText("Выполнено")
        // Touching this tab lists the done statements, where statement 15 appears.
        path.touch("Выполнено")
        path.openRow("Заявка № 15")
        val detail = path.awaitFront(HazardStatementDetailFragment::class.java).requireView()
        path.awaitText("Отправить на доработку")
        assertReadsDown(detail, R.id.sendForRevisionButton)
        path.touch("Отправить на доработку")
        path.awaitDialogText("Отправить на доработку")
        // The dialog has its own window, so its views are looked up from its decor view.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals("Ваш комментарий", dialog.findViewById<TextInputLayout>(R.id.comment_text_view).hint.toString())
        dialog.findViewById<EditText>(R.id.comment_edit_text).setText("Поручень снова шатается")
        // touchIn searches only the dialog's views.
        touchIn(dialog, "Отправить")
        path.waitUntil("the statement new again on the server") {
            // This passes once the server lists statement 15 with xml_id NEW, that is, after it
            // has taken the revision request.
            server.store().get("api.example", "/apiv2/hazard/statement/my").asJsonArray.map { it.asJsonObject }
                .any { it["id"].asInt == 15 && it["status"].asJsonObject["xml_id"].asString == "NEW" }
        }
    }

    /** Rows scrolled in on holders that showed a photo: a statement without one opens from its picture, as from its card. */
    @Test
    fun aStatementWithoutAPhotoOpensFromItsPictureAfterScrolling() {
        // Twelve statements, 21 to 32, each get a photo URL, and 33 to 38 keep the empty photo
        // list.
        val photo = (21..32).map { statementJson(it, "С фото $it").replace("\"hazard_photo\": []", "\"hazard_photo\": [\"https://portal.example/hazard/$it.jpg\"]") }
        // put replaces the whole list, so the screen shows only these 18 statements.
        server.store().put("api.example", "/apiv2/hazard/statement/my", com.google.gson.JsonParser.parseString(
            (photo + (33..38).map { statementJson(it, "Без фото $it") }).joinToString(",", "[", "]")))
        path.hazardStatements("Мои заявки")
        path.awaitText("Заявка № 21")
        val list = com.teltenia.mcs.allViews(path.activity.window.decorView)
            .filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first { "Заявка № 21" in textsOf(it) }
        // Each poll scrolls 60 px until row 38 is bound, so the rows without a photo land on
        // recycled holders that showed one.
        path.waitUntil("the last statement") { list.scrollBy(0, 60); "Заявка № 38" in textsOf(list) }
        // Only the children attached right now are searched, which is where the scrolled-in row
        // is.
        val row = (0 until list.childCount).map(list::getChildAt).first { "Заявка № 38" in textsOf(it) }
        // The row's picture is touched rather than its card.
        touch(row.findViewById(R.id.imageView))
        path.awaitFront(HazardStatementDetailFragment::class.java)
        path.awaitText("Без фото 38")
    }

    /** The detail reads as the responsible's: the status, the applicant, each value under its title, the ratings, [action] last. */
    private fun assertReadsDown(detail: View, action: Int) {
        // On failure the message prints every text in the detail.
        assertTrue(textsOf(detail).toString(), listOf("Статус", "Заявитель", "Дата обнаружения", "Время обнаружения", "Площадка", "Участок",
            "Описание опасности", "Оценка заявки").all { it in textsOf(detail) })
        // The ids must appear in this order from top to bottom, ending with the screen's [action].
        assertReadDown(detail, R.id.mreStatusButton, R.id.applicantTextView, R.id.personLayout, R.id.dateOfDetectionButton, R.id.timeOfDetectionButton,
            R.id.facilityButton, R.id.descriptionButton, R.id.mrdRatingsLinearLayout, R.id.mrdGeneralRatingLinearLayout, R.id.mrdCommentsButton, action)
    }
}
