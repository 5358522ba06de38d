package com.teltenia.mcs.hazard

import android.view.View
import com.google.gson.JsonParser
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.clickInDialog
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** Job 56: a new statement I am responsible for, taken in work: in work on the server, its close button shown. */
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
            "hazard_event_type": {"id": 1, "name": "Опасное условие", "active": true, "code": "condition"}, "hazard_event_kind": [],
            "hazard_description": "Оголённый провод у щита", "workers_number": 1, "hazard_photo": [], "responsibles": []}"""))
        server.store().put("api.example", "/apiv2/hazard/statement/my/responsible", list)
        path.hazardStatements(R.id.requestsForResponsible)
        path.awaitText("Заявка № 13")
        path.openRow("Заявка № 13")
        path.waitUntil("the take-in-work button") { path.front()!!.requireView().findViewById<View>(R.id.rdProceedApplicationButton)?.isShown == true }
        path.click(R.id.rdProceedApplicationButton)
        path.clickInDialog(R.id.confirmButton)
        path.waitUntil("the statement in work on the server") {
            server.store().get("api.example", "/apiv2/hazard/statement/my/responsible").asJsonArray
                .any { it.asJsonObject["id"].asInt == 13 && it.asJsonObject["status"].asJsonObject["xml_id"].asString == "IN_WORK" }
        }
        path.waitUntil("the close button") { path.front()!!.requireView().findViewById<View>(R.id.rdCloseApplicationButton).isShown }
    }
}
