package com.teltenia.mcs.hazard

import android.view.View
import android.widget.EditText
import com.google.gson.JsonParser
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.clickInDialog
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_detail.ResponsibleHazardStatementDetailFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_edit.ResponsibleHazardStatementEditFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.select_reason_elimination.HazardSelectedReasonEliminationFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.hazard_statement_search.HazardStatementSearchFragment
import com.teltenia.mcs.textsOf
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.teltenia.mcs.touch
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.hazard_employee_search.HazardEmployeeSearchFragment
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.Server

/**
 * Statements I am responsible for: a new one taken in work (in work on the server, its close button shown);
 * one in work with an elimination term closed once its postponement reason is chosen; a new one closed on the basis of another.
 */
@RunWith(RobolectricTestRunner::class)
class HazardTakeInWorkTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun aNewStatementIsTakenInWork() {
        server.addStatements("/apiv2/hazard/statement/my/responsible", statementJson(13, "Оголённый провод у щита"))
        path.hazardStatements("Заявки ответственного")
        path.awaitText("Заявка № 13")
        path.openRow("Заявка № 13")
        path.waitUntil("the take-in-work button") { path.front()!!.requireView().findViewById<View>(R.id.rdProceedApplicationButton)?.isShown == true }
        path.tap("Взять в работу")
        path.clickInDialog(R.id.confirmButton)
        path.waitUntil("the statement in work on the server") {
            server.store().get("api.example", "/apiv2/hazard/statement/my/responsible").asJsonArray
                .any { it.asJsonObject["id"].asInt == 13 && it.asJsonObject["status"].asJsonObject["xml_id"].asString == "IN_WORK" }
        }
        path.waitUntil("the close button") { path.front()!!.requireView().findViewById<View>(R.id.rdCloseApplicationButton).isShown }
        path.awaitText("В работе")
    }

    /** A new statement closed on the basis of another, found by its number: done on the server, shown as done. */
    @Test
    fun aNewStatementIsClosedOnTheBasisOfAnother() {
        closeOnTheBasisOfAnother {}
        path.awaitFront(ResponsibleHazardStatementDetailFragment::class.java)
        path.awaitText("Выполнена")
    }

    /** The search made again by the system (as on a turn of the device) still closes the statement on the basis of the one found. */
    @Test
    fun theSearchMadeAgainStillClosesTheStatementOnTheBasisOfAnother() = closeOnTheBasisOfAnother { path.recreate() }

    /** The reason chosen in the statement's edit, saved, then the statement closed: done on the server with that reason. */
    @Test
    fun aStatementIsClosedWithItsEliminationReason() {
        openInWork("Заявка № 14")
        path.tap("Редактировать заявку")
        path.clickInDialog(R.id.confirmButton)
        path.awaitFront(ResponsibleHazardStatementEditFragment::class.java)
        path.awaitEliminationReasons()
        path.click(R.id.reBtnReasonElimination)
        path.waitUntil("the reasons") { path.front() is HazardSelectedReasonEliminationFragment && path.texts().contains("Устранено") }
        path.tap("Устранено")
        val edit = path.awaitFront(ResponsibleHazardStatementEditFragment::class.java)
        path.waitUntil("the save button enabled") { edit.requireView().findViewById<View>(R.id.reSaveApplicationButton).isEnabled }
        path.tap("Сохранить изменения")
        path.clickInDialog(R.id.confirmButton)
        path.waitUntil("the saved statement with its reason, its close button enabled") {
            val detail = path.front() as? ResponsibleHazardStatementDetailFragment
            detail != null && "Устранено" in textsOf(detail.requireView()) &&
                detail.requireView().findViewById<View>(R.id.rdCloseApplicationButton).isEnabled
        }
        path.tap("Закрыть заявку")
        path.clickInDialog(R.id.confirmButton)
        path.waitUntil("the statement done on the server with its reason") {
            server.store().get("api.example", "/apiv2/hazard/statement/my/responsible").asJsonArray.map { it.asJsonObject }
                .any { it["id"].asInt == 14 && it["status"].asJsonObject["xml_id"].asString == "DONE" &&
                    it["reason_postponing_elimination_list"]?.asJsonObject?.get("name")?.asString == "Устранено" }
        }
    }

    /**
     * A dangerous action's edit: its classifier and guilty employee (under its title) open their pickers by touch; its KVO/OD agreement,
     * switched on by its words, makes it savable and is kept on the server.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aDangerousActionAgreedWithKvoOdIsSaved() {
        // statement 14 (in work, its fields filled) as a dangerous action with a guilty employee, not yet agreed
        val list = "/apiv2/hazard/statement/my/responsible"
        server.store().put("api.example", list, server.store().get("api.example", list).asJsonArray.onEach {
            if (it.asJsonObject["id"].asInt == 14) it.asJsonObject.apply {
                add("hazard_event_type", JsonParser.parseString("""{"id": 2, "name": "Опасное действие", "active": true, "code": "dangerous-action"}"""))
                add("reason_postponing_elimination_list", JsonParser.parseString("""{"id": 1, "name": "Устранено"}"""))
                add("rule_breaker", JsonParser.parseString("""{"first_name": "Пётр", "last_name": "Петров", "position_name": "Слесарь"}"""))
                addProperty("agree_kvo_od", false)
            }
        })
        openInWork("Заявка № 14")
        path.tap("Редактировать заявку")
        path.clickInDialog(R.id.confirmButton)
        val edit = path.awaitFront(ResponsibleHazardStatementEditFragment::class.java)
        path.waitUntil("the classifier") { edit.requireView().findViewById<View>(R.id.reFirstClassifierCardView).isShown }
        assertTrue(textsOf(edit.requireView()).toString(), "Виновник" in textsOf(edit.requireView()))
        assertRatingRow(edit.requireView())
        touch(edit.requireView().findViewById(R.id.reFirstClassifierCardView))
        path.waitUntil("the classifiers") { path.front() !== edit }
        path.activity.onBackPressed()
        path.waitUntil("the edit again") { path.front() === edit }
        touch(edit.requireView().findViewById(R.id.reGuiltyProfileButton))
        path.awaitFront(HazardEmployeeSearchFragment::class.java)
        path.activity.onBackPressed()
        path.waitUntil("the edit again") { path.front() === edit }
        val agreed = edit.requireView().findViewById<android.widget.CompoundButton>(R.id.reSetIsODSwitch)
        assertFalse(agreed.isChecked)
        path.touch("Согласовано с КВО/ОД*")
        assertTrue(agreed.isChecked)
        path.waitUntil("the save button enabled") { edit.requireView().findViewById<View>(R.id.reSaveApplicationButton).isEnabled }
        path.tap("Сохранить изменения")
        path.clickInDialog(R.id.confirmButton)
        path.waitUntil("the agreement on the server") {
            server.store().get("api.example", "/apiv2/hazard/statement/my/responsible").asJsonArray.map { it.asJsonObject }
                .any { it["id"].asInt == 14 && it["agree_kvo_od"]?.asBoolean == true }
        }
    }

    /** With an elimination term set and no postponement reason, the statement can't be closed. */
    @Test
    fun withoutAnEliminationReasonTheStatementCantBeClosed() {
        openInWork("Заявка № 14")
        assertFalse(path.front()!!.requireView().findViewById<View>(R.id.rdCloseApplicationButton).isEnabled)
    }

    /** From the main screen: the statements I am responsible for, the row [title] opened, its in-work buttons shown. */
    private fun openInWork(title: String) {
        path.hazardStatements("Заявки ответственного")
        path.awaitText(title)
        path.touch("В работе")
        path.openRow(title)
        path.waitUntil("the statement's in-work buttons") {
            (path.front() as? ResponsibleHazardStatementDetailFragment)?.view?.findViewById<View>(R.id.rdProceedApplicationButton)?.isShown == false &&
                "Редактировать заявку" in path.texts()
        }
    }

    /** Statement 130 closed on the basis of 131, found by its number in the search, [onSearch] done once the search shows:
     *  done on the server. */
    private fun closeOnTheBasisOfAnother(onSearch: () -> Unit) {
        server.addStatements("/apiv2/hazard/statement/my/responsible",
            statementJson(130, "Разбито стекло в окне"), statementJson(131, "Разбито окно у входа"))
        path.hazardStatements("Заявки ответственного")
        path.awaitText("Заявка № 130")
        path.openRow("Заявка № 130")
        path.waitUntil("the close-based-on button") { path.front()!!.requireView().findViewById<View>(R.id.rdCloseApplicationBasedOnAnotherButton)?.isShown == true }
        path.tap("Закрыть на основании другой заявки")
        path.awaitFront(HazardStatementSearchFragment::class.java)
        onSearch()
        path.awaitFront(HazardStatementSearchFragment::class.java).requireView().findViewById<EditText>(R.id.textFilter).setText("131")
        path.awaitText("Разбито окно у входа")
        path.tap("Разбито окно у входа")
        path.click(R.id.closeBasedOnBtn)
        path.waitUntil("the statement done on the server") {
            server.store().get("api.example", "/apiv2/hazard/statement/my/responsible").asJsonArray.map { it.asJsonObject }
                .any { it["id"].asInt == 130 && it["status"].asJsonObject["xml_id"].asString == "DONE" }
        }
    }
}
