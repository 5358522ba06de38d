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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/**
 * Job 56: statements I am responsible for: a new one taken in work (in work on the server, its close button shown);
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
        val list = server.store().get("api.example", "/apiv2/hazard/statement/my/responsible").asJsonArray
        list.add(JsonParser.parseString("""{"id": 13, "status": {"id": 1, "name": "Новая", "xml_id": "NEW", "sort": 1, "is_default": true},
            "create_date": 1765600000, "detection_date": 1765600000, "detection_time": "09:00", "anonymous_request": false,
            "hazard_event_type": {"id": 1, "name": "Опасное условие", "active": true, "code": "dangerous-condition"}, "hazard_event_kind": [],
            "hazard_description": "Оголённый провод у щита", "workers_number": 1, "hazard_photo": [], "responsibles": []}"""))
        server.store().put("api.example", "/apiv2/hazard/statement/my/responsible", list)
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
        fun statement(id: Int, text: String) = JsonParser.parseString("""{"id": $id, "status": {"id": 1, "name": "Новая", "xml_id": "NEW", "sort": 1, "is_default": true},
            "create_date": 1765600000, "detection_date": 1765600000, "detection_time": "09:00", "anonymous_request": false,
            "hazard_event_type": {"id": 1, "name": "Опасное условие", "active": true, "code": "dangerous-condition"}, "hazard_event_kind": [],
            "hazard_description": "$text", "workers_number": 1, "hazard_photo": [], "responsibles": []}""")
        val list = server.store().get("api.example", "/apiv2/hazard/statement/my/responsible").asJsonArray
        list.add(statement(130, "Разбито стекло в окне"))
        list.add(statement(131, "Разбито окно у входа"))
        server.store().put("api.example", "/apiv2/hazard/statement/my/responsible", list)
        path.hazardStatements("Заявки ответственного")
        path.awaitText("Заявка № 130")
        path.openRow("Заявка № 130")
        path.waitUntil("the close-based-on button") { path.front()!!.requireView().findViewById<View>(R.id.rdCloseApplicationBasedOnAnotherButton)?.isShown == true }
        path.tap("Закрыть на основании другой заявки")
        val search = path.awaitFront(HazardStatementSearchFragment::class.java)
        search.requireView().findViewById<EditText>(R.id.textFilter).setText("131")
        path.awaitText("Разбито окно у входа")
        path.tap("Разбито окно у входа")
        path.click(R.id.closeBasedOnBtn)
        path.waitUntil("the statement done on the server") {
            server.store().get("api.example", "/apiv2/hazard/statement/my/responsible").asJsonArray.map { it.asJsonObject }
                .any { it["id"].asInt == 130 && it["status"].asJsonObject["xml_id"].asString == "DONE" }
        }
        path.awaitFront(ResponsibleHazardStatementDetailFragment::class.java)
        path.awaitText("Выполнена")
    }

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
        path.openRow(title)
        path.waitUntil("the statement's in-work buttons") {
            (path.front() as? ResponsibleHazardStatementDetailFragment)?.view?.findViewById<View>(R.id.rdProceedApplicationButton)?.isShown == false
        }
    }
}
