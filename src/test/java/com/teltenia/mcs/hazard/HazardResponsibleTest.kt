package com.teltenia.mcs.hazard

import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.touch
import com.teltenia.mcs.textsOf
import com.teltenia.mcs.clickInDialog
import com.teltenia.mcs.touchIn
import com.teltenia.mcs.tapInDialog
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.shadows.ShadowDialog
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_edit.ResponsibleHazardStatementEditFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** The statements I am responsible for, by status; one in work opened from its tab, rated there; its edit's fields titled. */
@RunWith(RobolectricTestRunner::class)
class HazardResponsibleTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun incomingStatementOpensItsDetail() {
        path.hazardStatements("Заявки ответственного")
        path.awaitText("Заявка № 12")
        path.touch("В работе")
        path.openRow("Заявка № 12")
        path.waitUntil("the statement's detail") {
            path.front()!!.javaClass.simpleName.startsWith("ResponsibleHazardStatement") && path.front()!!.javaClass.simpleName != "ResponsibleHazardStatementPagerFragment"
        }
    }

    /** On a statement in work the responsible rates it "fine" by touching its circle, with the cause the app asks for. */
    @Test
    fun theResponsibleRatesAStatementInWork() {
        path.hazardStatements("Заявки ответственного")
        path.awaitText("Заявка № 12")
        path.touch("В работе")
        path.openRow("Заявка № 12")
        path.awaitText("Не горит освещение в проходе")
        val detail = path.front()!!.requireView()
        // its values titled
        assertTrue(textsOf(detail).toString(), listOf("Статус", "Описание опасности", "Площадка", "Оценка заявки*").all { it in textsOf(detail) })
        touch(detail.findViewById(R.id.rdGeneralRatingCenterCircleImageView))
        path.waitUntil("the cause dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.comment_edit_text)?.isShown == true }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.widget.EditText>(R.id.comment_edit_text).setText("Свет починили не сразу")
        touchIn(dialog.window!!.decorView, "Сохранить")
        path.waitUntil("the rating on the server") {
            server.store().get("api.example", "/apiv2/hazard/statement/my/responsible").asJsonArray.map { it.asJsonObject }
                .first { it["id"].asInt == 12 }.let { it["rating"]?.asString == "2" && it["rating_comment"]?.asString == "Свет починили не сразу" }
        }
        path.awaitText("Свет починили не сразу")
    }

    /**
     * A statement's edit names its fields, the required ones with the code's star; a dangerous condition's has no guilty section;
     * its applicant shows his personnel number.
     */
    @Test
    fun theEditNamesItsFields() {
        changeStatement14 { add("user_creator", JsonParser.parseString(
            """{"first_name": "Пётр", "last_name": "Петров", "personnel_number": "004000", "position_name": "Начальник отдела"}""")) }
        val edit = openEdit()
        path.waitUntil("the titled fields") {
            listOf("Где обнаружена опасность*", "Площадка*", "Подразделение*", "Тип ситуации*", "Классификатор*", "Вид опасности*",
                "Вероятность*", "Причина устранения*", "Дата обнаружения").all { it in textsOf(edit.requireView()) }
        }
        assertEquals("Причины*", edit.requireView().findViewById<TextInputLayout>(R.id.reCausesTitleTextView).hint.toString())
        assertFalse(edit.requireView().findViewById<View>(R.id.reGuiltyTitleTextView).isShown)
        assertRatingRow(edit.requireView())
        assertEquals("004000", edit.requireView().findViewById<TextView>(R.id.applicantNumberButton).text.toString())
    }

    /**
     * A statement with work stopped, rated to a fatal risk (its stop-work hint gone), its type switched to one with a hazard and back:
     * its ratings and risk category dropped, the hint shows again.
     */
    @Test
    fun aTypeWithAHazardDropsTheRiskCategory() {
        val types = server.store().get("api.example", "/apiv2/hazard/types").asJsonArray
        types.add(JsonParser.parseString("""{"id": 3, "name": "Ситуация с опасностью", "active": true, "code": "with-hazard"}"""))
        server.store().put("api.example", "/apiv2/hazard/types", types)
        changeStatement14 { add("stop_work", JsonParser.parseString("""{"id": 1, "name": "Да", "xml_id": "Y"}""")) }
        val edit = openEdit { path.awaitStored("the type with a hazard") { db -> db.getHazardTypeDao().getAll().filter { it.code == "with-hazard" } } }
            .requireView()
        val hint = edit.findViewById<View>(R.id.validationHint)
        listOf(R.id.reBtnProbability, R.id.reBtnSeverity).forEach { touch(edit.findViewById(it)); path.tapInDialog("5") }
        path.waitUntil("the hint gone") { !hint.isShown }
        listOf("Ситуация с опасностью", "Опасное условие").forEach { touch(edit.findViewById(R.id.reBtnHazardTypeCardView)); path.tapInDialog(it) }
        assertTrue(hint.isShown)
    }

    /** Statement 14 (in work) as the server lists it, changed by [change]. */
    private fun changeStatement14(change: JsonObject.() -> Unit) {
        val list = "/apiv2/hazard/statement/my/responsible"
        server.store().put("api.example", list, server.store().get("api.example", list).asJsonArray.onEach {
            if (it.asJsonObject["id"].asInt == 14) it.asJsonObject.change()
        })
    }

    /** From the main screen: statement 14 (in work) opened, [before] done, its edit confirmed. */
    private fun openEdit(before: () -> Unit = {}): ResponsibleHazardStatementEditFragment {
        path.hazardStatements("Заявки ответственного")
        path.awaitText("Заявка № 14")
        path.touch("В работе")
        path.openRow("Заявка № 14")
        path.awaitText("Редактировать заявку")
        before()
        path.tap("Редактировать заявку")
        path.clickInDialog(R.id.confirmButton)
        return path.awaitFront(ResponsibleHazardStatementEditFragment::class.java)
    }
}
