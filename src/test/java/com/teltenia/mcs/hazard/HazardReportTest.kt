package com.teltenia.mcs.hazard

import android.widget.EditText
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.tapInDialog
import com.teltenia.mcs.touch
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_edit.HazardStatementEditFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.HazardStatementFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.hazard_employee_search.HazardEmployeeSearchFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.hazard_statement_new.HazardStatementNewFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_detail.HazardStatementDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/**
 * A hazard reported (its fields titled, its switches worded): its type, kind, place (the facilities' picker lists no divisions), description and phone
 * (sent as its mask shows it); the statement on the server as new with its kind, the form left, the statement among
 * my requests with its description, status and applicant (his division), its edit showing the phone whole.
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
        // its description typed in its titled field, its switches worded
        val description = form.requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.descriptionTextView)
        assertEquals("Описание опасности*", description.hint.toString())
        assertEquals(form.requireView().findViewById<EditText>(R.id.edDangerDescription), description.editText)
        assertTrue(path.texts().toString(), path.texts().containsAll(listOf("Анонимно", "Остановка работ")))
        pick(form, R.id.selectHazardKindButton, "Скользкий пол")
        // the chosen kind's card opens the kinds again
        pick(form, R.id.selectHazardKindCardView, "Скользкий пол")
        pick(form, R.id.facilityButton, "Цех 1", absent = "Участок 1")
        pick(form, R.id.divisionButton, "Участок 1")
        form.requireView().findViewById<EditText>(R.id.edDangerDescription).apply { requestFocus(); setText("Лужа масла у пресса") }
        val phone = form.requireView().findViewById<EditText>(R.id.phoneNumberEditText).apply { requestFocus(); setText("9001234567") }
        assertEquals("+7 (900) 123-45-67", phone.text.toString())
        path.waitUntil("the send button") { form.requireView().findViewById<android.view.View>(R.id.sendRequestButton).isEnabled }
        path.tap("Отправить")
        path.waitUntil("the statement on the server") {
            server.store().get("api.example", "/apiv2/hazard/statement/my")?.toString()?.contains("Лужа масла у пресса") == true
        }
        val id = server.store().get("api.example", "/apiv2/hazard/statement/my").asJsonArray.map { it.asJsonObject }
            .first { it["hazard_description"]?.asString == "Лужа масла у пресса" }
            .also { assertEquals("+7 (900) 123-45-67", it["detection_person_phone"]?.asString) }
            .also { assertEquals("Скользкий пол", it["hazard_event_kind"].asJsonArray[0].asJsonObject["name"].asString) }["id"].asString
        path.awaitFront(HazardStatementFragment::class.java)
        path.tap("Мои заявки")
        path.tapInDialog("Мои заявки")
        path.awaitText("Заявка № $id")
        // dated today
        path.waitUntil("its date") { path.texts().any { it.startsWith(java.text.SimpleDateFormat("dd.MM.yy").format(java.util.Date()) + ",") } }
        path.openRow("Заявка № $id")
        path.awaitFront(HazardStatementDetailFragment::class.java)
        // a new statement's detail shows no kind yet (the code shows it once the statement is no longer new)
        path.awaitText("Лужа масла у пресса")
        path.awaitText("Новая")
        // its applicant: the signed-in user, with his division
        path.awaitText("Иванов Иван Иванович")
        path.awaitText("Бюро насосного оборудования")
        // its edit shows the number whole; with the classifier its type asks for (picked from its card) it can be saved
        path.tap("Редактировать заявку")
        path.tapInDialog("Редактировать заявку")
        val edit = path.awaitFront(HazardStatementEditFragment::class.java)
        path.waitUntil("the number in the edit") {
            edit.requireView().findViewById<EditText>(R.id.mreEditPhoneNumberEditText).text.toString() == "+7 (900) 123-45-67"
        }
        touch(edit.requireView().findViewById(R.id.mreClassifierButton))
        path.waitUntil("the classifiers") { path.front() !== edit && path.texts().contains("Скользкий пол") }
        path.tap("Скользкий пол")
        path.waitUntil("the save button") { path.front() === edit && edit.requireView().findViewById<android.view.View>(R.id.mreSaveApplicationButton).isEnabled }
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

    /** The sending failing (the network gone): the send button shows its word again and can be pressed again. */
    @Test
    fun aFailedSendingCanBeRetried() {
        val form = openForm()
        pick(form, R.id.selectHazardKindButton, "Скользкий пол")
        pick(form, R.id.facilityButton, "Цех 1")
        pick(form, R.id.divisionButton, "Участок 1")
        form.requireView().findViewById<EditText>(R.id.edDangerDescription).apply { requestFocus(); setText("Лужа масла у пресса") }
        form.requireView().findViewById<EditText>(R.id.phoneNumberEditText).apply { requestFocus(); setText("9001234567") }
        val send = form.requireView().findViewById<android.view.View>(R.id.sendRequestButton)
        path.waitUntil("the send button") { send.isEnabled }
        server.stop()
        path.tap("Отправить")
        assertFalse(send.isEnabled)
        path.waitUntil("the send button again", 20) {
            send.isEnabled && send.findViewById<android.widget.TextView>(R.id.textInButton).text.toString() == "Отправить"
        }
    }

    /** A PP employee chosen, then the PP switch turned off again: the statement goes from the user himself, as the form shows. */
    @Test
    fun aReportNoLongerForAPpEmployeeIsSentFromTheUser() {
        val form = openForm()
        path.touch("За работника ПП")
        val choose = form.requireView().findViewById<android.view.View>(R.id.chooseEmployeeButton)
        path.waitUntil("the employee's choice") { choose.isShown }
        touch(choose)
        path.awaitFront(HazardEmployeeSearchFragment::class.java).requireView().findViewById<EditText>(R.id.textFilter).setText("Петров")
        path.awaitText("Петров Пётр")
        path.tap("Петров Пётр")
        path.waitUntil("the form again") { path.front() === form }
        path.touch("За работника ПП")
        pick(form, R.id.selectHazardKindButton, "Скользкий пол")
        pick(form, R.id.facilityButton, "Цех 1")
        pick(form, R.id.divisionButton, "Участок 1")
        form.requireView().findViewById<EditText>(R.id.edDangerDescription).apply { requestFocus(); setText("Лужа у ворот") }
        form.requireView().findViewById<EditText>(R.id.phoneNumberEditText).apply { requestFocus(); setText("9001234567") }
        path.waitUntil("the send button") { form.requireView().findViewById<android.view.View>(R.id.sendRequestButton).isEnabled }
        path.tap("Отправить")
        path.waitUntil("the statement on the server") {
            server.store().get("api.example", "/apiv2/hazard/statement/my")?.toString()?.contains("Лужа у ворот") == true
        }
        val sent = server.store().get("api.example", "/apiv2/hazard/statement/my").asJsonArray.map { it.asJsonObject }
            .first { it["hazard_description"]?.asString == "Лужа у ворот" }
        assertFalse(sent.toString(), sent.has("request_from"))
    }

    /** From the main screen: the hazard tile, "add", the type chosen; the new statement's form. */
    private fun openForm(): HazardStatementNewFragment {
        path.signedIn()
        path.awaitHazardTypes()
        path.deepLink(DeepLinkScreen.HAZARD_STATEMENTS)
        val hazard = path.awaitFront(HazardStatementFragment::class.java).presenter
        // the types the add button offers, read from the app's database as the screen opens (an empty read: an error dialog)
        val types = hazard.javaClass.getDeclaredField("types").apply { isAccessible = true }
        path.waitUntil("the hazard types read") { (types.get(hazard) as List<*>).isNotEmpty() }
        path.tap("Новая заявка")
        path.tapInDialog("Опасное условие")
        return path.awaitFront(HazardStatementNewFragment::class.java)
    }

    /** [button]'s picker opened, [choice] tapped in it; [absent] not among its choices. */
    private fun pick(form: HazardStatementNewFragment, button: Int, choice: String, absent: String? = null) {
        path.waitUntil("the form") { path.front() === form }
        touch(form.requireView().findViewById(button))
        path.waitUntil("the choice \"$choice\"") { path.front() !== form && path.texts().contains(choice) }
        if (absent != null) assertFalse("\"$absent\" among ${path.texts()}", path.texts().contains(absent))
        path.tap(choice)
        path.waitUntil("the form again") { path.front() === form }
    }
}
