package com.teltenia.mcs.hazard

import android.widget.EditText
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.tapInDialog
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.HazardStatementFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.hazard_statement_new.HazardStatementNewFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_detail.HazardStatementDetailFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/**
 * Job 54: a hazard reported: its type, kind, place (the facilities' picker lists no divisions) and description; the
 * statement on the server as new, the form left, the statement among my requests with its kind, status and applicant.
 */
@RunWith(RobolectricTestRunner::class)
class HazardReportTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun aReportedHazardIsKeptAsNew() {
        val form = openForm()
        pick(form, R.id.selectHazardKindButton, "Скользкий пол")
        pick(form, R.id.facilityButton, "Цех 1", absent = "Участок 1")
        pick(form, R.id.divisionButton, "Участок 1")
        form.requireView().findViewById<EditText>(R.id.edDangerDescription).apply { requestFocus(); setText("Лужа масла у пресса") }
        form.requireView().findViewById<EditText>(R.id.phoneNumberEditText).setText("9001234567")
        path.waitUntil("the send button") { form.requireView().findViewById<android.view.View>(R.id.sendRequestButton).isEnabled }
        path.tap("Отправить")
        path.waitUntil("the statement on the server") {
            server.store().get("api.example", "/apiv2/hazard/statement/my")?.toString()?.contains("Лужа масла у пресса") == true
        }
        val id = server.store().get("api.example", "/apiv2/hazard/statement/my").asJsonArray.map { it.asJsonObject }
            .first { it["hazard_description"]?.asString == "Лужа масла у пресса" }["id"].asString
        path.awaitFront(HazardStatementFragment::class.java)
        path.tap("Мои заявки")
        path.tapInDialog("Мои заявки")
        path.awaitText("Заявка № $id")
        // dated today
        path.waitUntil("its date") { path.texts().any { it.startsWith(java.text.SimpleDateFormat("dd.MM.yy").format(java.util.Date()) + ",") } }
        path.openRow("Заявка № $id")
        path.awaitFront(HazardStatementDetailFragment::class.java)
        path.awaitText("Скользкий пол")
        path.awaitText("Новая")
        // its applicant: the signed-in user
        path.awaitText("Иванов Иван Иванович")
    }

    /** The place's department (division) is required: without it the form can't be sent. */
    @Test
    fun withoutADivisionTheReportCantBeSent() {
        val form = openForm()
        pick(form, R.id.selectHazardKindButton, "Скользкий пол")
        pick(form, R.id.facilityButton, "Цех 1")
        form.requireView().findViewById<EditText>(R.id.edDangerDescription).apply { requestFocus(); setText("Лужа масла у пресса") }
        form.requireView().findViewById<EditText>(R.id.phoneNumberEditText).setText("9001234567")
        val typed = System.currentTimeMillis()
        path.waitUntil("the form to settle") { System.currentTimeMillis() > typed + 1000 }
        assertFalse(form.requireView().findViewById<android.view.View>(R.id.sendRequestButton).isEnabled)
    }

    /** From the main screen: the hazard tile, "add", the type chosen; the new statement's form. */
    private fun openForm(): HazardStatementNewFragment {
        path.signedIn()
        path.awaitHazardTypes()
        path.deepLink(DeepLinkScreen.HAZARD_STATEMENTS)
        path.awaitFront(HazardStatementFragment::class.java)
        val opened = System.currentTimeMillis()
        path.waitUntil("the screen to settle") { System.currentTimeMillis() > opened + 500 }
        path.tap("Новая заявка")
        path.tapInDialog("Опасное условие")
        return path.awaitFront(HazardStatementNewFragment::class.java)
    }

    /** [button]'s picker opened, [choice] tapped in it; [absent] not among its choices. */
    private fun pick(form: HazardStatementNewFragment, button: Int, choice: String, absent: String? = null) {
        path.waitUntil("the form") { path.front() === form }
        form.requireView().findViewById<android.view.View>(button).performClick()
        path.waitUntil("the choice \"$choice\"") { path.front() !== form && path.texts().contains(choice) }
        if (absent != null) assertFalse("\"$absent\" among ${path.texts()}", path.texts().contains(absent))
        path.tap(choice)
        path.waitUntil("the form again") { path.front() === form }
    }
}
